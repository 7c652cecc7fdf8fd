/*
 * Holds at most one prepared MediaPlayer for the engine's background music, plus a paused flag and
 * a volume kept in 0..1 that outlives each player. Preloading releases the old player first, so
 * play, stop, pause and resume act only after a preload has succeeded, and resume restarts only
 * what pause stopped.
 */
package com.lanmerix.gogh;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * The engine's background music, played by a MediaPlayer. A path that starts with / is a file,
 * any other an asset of the APK.
 */
class BgMusicPlayer {

	private static final String TAG = "BgMusicPlayer";

	private final Context context;
	MediaPlayer player;
	/**
	 * Set only when pauseBackgroundMusic paused a playing track; play, stop and end clear it, so
	 * resume then does nothing.
	 */
	private boolean paused = false;
	private float volume = 1.0f;

	BgMusicPlayer(Context context) {
		this.context = context;
	}

	public void preloadBackgroundMusic(String path) {
		end();
		MediaPlayer mediaPlayer = new MediaPlayer();
		try {
			if (path.startsWith("/")) {
				mediaPlayer.setDataSource(path);
			} else {
				AssetFileDescriptor afd = context.getAssets().openFd(path);
				// The asset's descriptor can point into the packed APK, so the offset and length
				// select just this asset's bytes.
				mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
			}
			mediaPlayer.prepare();
		} catch (Exception e) {
			Log.e(TAG, "cannot load " + path, e);
			// On failure the new player is released, and player stays null because end() already
			// ran.
			mediaPlayer.release();
			return;
		}
		// A volume set before this preload carries over to the new player.
		mediaPlayer.setVolume(volume, volume);
		player = mediaPlayer;
	}

	public void playBackgroundMusic(boolean loop) {
		if (player != null) {
			player.setLooping(loop);
			player.seekTo(0);
			player.start();
			paused = false;
		}
	}

	public void stopBackgroundMusic() {
		if (player != null) {
			if (player.isPlaying()) {
				player.pause();
			}
			player.seekTo(0);
		}
		paused = false;
	}

	public void pauseBackgroundMusic() {
		if (player != null && player.isPlaying()) {
			player.pause();
			paused = true;
		}
	}

	/** Plays again only music that pauseBackgroundMusic paused. */
	public void resumeBackgroundMusic() {
		if (player != null && paused) {
			player.start();
			paused = false;
		}
	}

	public float getBackgroundVolume() {
		return volume;
	}

	public void setBackgroundVolume(float volume) {
		// Clamps to 0..1: 1.5 becomes 1.0 and -0.2 becomes 0.0.
		this.volume = Math.max(0.0f, Math.min(1.0f, volume));
		if (player != null) {
			player.setVolume(this.volume, this.volume);
		}
	}

	public void end() {
		if (player != null) {
			player.release();
			player = null;
		}
		paused = false;
	}
}
