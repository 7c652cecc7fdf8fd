package com.lanmerix.gogh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game: the real GoGHActivity under Robolectric, Android's host here, with the log
 * printed, so that one sees what reached the engine stand-in. No test: plain `mvn test` skips it;
 * `mvn -q test -Dtest=StartGame` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(GoGHActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
