/*
 * Drives the music and effects paths through GoGHActivity's static entry points under Robolectric.
 * It checks the shadow MediaPlayer's state and the shadow SoundPool's recorded playbacks. Each
 * test relaunches the game first, and Game.player reaches the players by reading GoGHActivity's
 * static fields.
 */
package com.lanmerix.gogh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

	private static final String MUSIC = "/sdcard/gogh/bg.mp3";
	private static final String EFFECT = "/sdcard/gogh/hit.ogg";

	@Before
	public void launch() throws Exception {
		// Reports every media source as 1000 ms long with no prepare delay, so a preload can reach
		// PREPARED.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Game.launch();
	}

	private static MediaPlayer preloadMusic() throws Exception {
		GoGHActivity.preloadBackgroundMusic(MUSIC);
		// Reads the MediaPlayer held by the static bgMusicPlayer field; it is null if the preload
		// failed.
		return Game.<BgMusicPlayer>player("bgMusicPlayer").player;
	}

	@Test
	public void engineMusicPlaysPausesStopsAndChangesVolume() throws Exception {
		MediaPlayer player = preloadMusic();
		ShadowMediaPlayer music = shadowOf(player);
		assertEquals(DataSource.toDataSource(MUSIC), music.getDataSource());
		assertEquals(State.PREPARED, music.getState());
		GoGHActivity.playBackgroundMusic(true);
		assertEquals(State.STARTED, music.getState());
		assertTrue(player.isLooping());
		GoGHActivity.pauseBackgroundMusic();
		assertEquals(State.PAUSED, music.getState());
		GoGHActivity.setBackgroundMusicVolume(0.25f);
		assertEquals(0.25f, GoGHActivity.getBackgroundMusicVolume(), 0);
		assertEquals(0.25f, music.getLeftVolume(), 0);
		GoGHActivity.playBackgroundMusic(false);
		// Stop after play must pause and rewind: the state is PAUSED and the raw position is 0.
		GoGHActivity.stopBackgroundMusic(true);
		assertEquals(State.PAUSED, music.getState());
		assertEquals(0, music.getCurrentPositionRaw());
	}

	@Test
	public void resumePlaysOnlyMusicThatWasPaused() throws Exception {
		ShadowMediaPlayer music = shadowOf(preloadMusic());
		// Resume right after a preload must do nothing, since no pause has set the paused flag, so
		// the state stays PREPARED.
		GoGHActivity.resumeBackgroundMusic();
		assertEquals(State.PREPARED, music.getState());
		GoGHActivity.playBackgroundMusic(false);
		GoGHActivity.pauseBackgroundMusic();
		GoGHActivity.resumeBackgroundMusic();
		assertEquals(State.STARTED, music.getState());
		GoGHActivity.stopBackgroundMusic(false);
		// Stop cleared the paused flag, so resume must leave the player PAUSED.
		GoGHActivity.resumeBackgroundMusic();
		assertEquals(State.PAUSED, music.getState());
	}

	@Test
	public void engineEffectsPlayWithTheirVolumeAndUnload() throws Exception {
		ShadowSoundPool pool = shadowOf(Game.<EffectsPlayer>player("effectsPlayer").soundPool);
		GoGHActivity.preloadEffect(EFFECT);
		assertNotEquals(0, GoGHActivity.playEffect(EFFECT));
		GoGHActivity.setEffectsVolume(0.5f);
		assertEquals(0.5f, GoGHActivity.getEffectsVolume(), 0);
		GoGHActivity.playEffect(EFFECT);
		GoGHActivity.stopAllEffects();
		// Unloading drops the cached sound id, so the next play loads the file again under a new
		// id; this is why the third playback's id differs from the second's.
		GoGHActivity.unloadEffect(EFFECT);
		GoGHActivity.playEffect(EFFECT);
		List<ShadowSoundPool.Playback> played = pool.getPathPlaybacks(EFFECT);
		// Three plays are recorded: the first at volume 1.0, the second at 0.5 after
		// setEffectsVolume, and the third after the reload.
		assertEquals(3, played.size());
		assertEquals(1.0f, played.get(0).leftVolume, 0);
		assertEquals(0.5f, played.get(1).leftVolume, 0);
		assertEquals(played.get(0).soundId, played.get(1).soundId);
		assertNotEquals(played.get(1).soundId, played.get(2).soundId);
	}
}
