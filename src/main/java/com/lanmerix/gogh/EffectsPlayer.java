package com.lanmerix.gogh;

import android.content.Context;
import android.media.SoundPool;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The engine's sound effects, played by a SoundPool. A path that starts with / is a file, any
 * other an asset of the APK.
 */
class EffectsPlayer {

	private static final String TAG = "EffectsPlayer";

	private final Context context;
	final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(5).build();
	private final HashMap<String, Integer> soundIds = new HashMap<String, Integer>();
	private final ArrayList<Integer> streamIds = new ArrayList<Integer>();
	private float volume = 1.0f;

	EffectsPlayer(Context context) {
		this.context = context;
	}

	public void preloadEffect(String path) {
		if (soundIds.containsKey(path)) {
			return;
		}
		try {
			int soundId = path.startsWith("/") ? soundPool.load(path, 1)
					: soundPool.load(context.getAssets().openFd(path), 1);
			soundIds.put(path, soundId);
		} catch (Exception e) {
			Log.e(TAG, "cannot load " + path, e);
		}
	}

	/** Loads the effect if needed and plays it; returns the stream id, 0 when it cannot play. */
	public int playEffect(String path) {
		preloadEffect(path);
		Integer soundId = soundIds.get(path);
		if (soundId == null) {
			return 0;
		}
		int streamId = soundPool.play(soundId, volume, volume, 1, 0, 1.0f);
		if (streamId != 0) {
			streamIds.add(streamId);
		}
		return streamId;
	}

	public void stopAllEffects() {
		for (int streamId : streamIds) {
			soundPool.stop(streamId);
		}
		streamIds.clear();
	}

	public void unloadEffect(String path) {
		Integer soundId = soundIds.remove(path);
		if (soundId != null) {
			soundPool.unload(soundId);
		}
	}

	public float getEffectsVolume() {
		return volume;
	}

	public void setEffectsVolume(float volume) {
		this.volume = Math.max(0.0f, Math.min(1.0f, volume));
		for (int streamId : streamIds) {
			soundPool.setVolume(streamId, this.volume, this.volume);
		}
	}

	public void end() {
		soundPool.release();
		soundIds.clear();
		streamIds.clear();
	}
}
