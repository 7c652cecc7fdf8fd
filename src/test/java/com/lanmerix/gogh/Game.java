package com.lanmerix.gogh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import mm.purchasesdk.Purchase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Test helper: launches the game as the app does and reads what reached the engine stand-in. */
final class Game {

	/** All tests share one sandbox, so the game's static states start afresh here. */
	static ActivityController<GoGHActivity> launch() throws InterruptedException {
		GoGHActivity.backinState = "Hide";
		GoGHActivity.Exit_Msg_State = "Hide";
		GoGHActivity.purchaseState = 0;
		ExitActivity.Wanna_Exit = "Run";
		DpiMsgActivity.exitStatus = "Run";
		ErrorDocActivity.exitStatus = "Run";
		Purchase.getInstance().setPaidForTests(false);
		ActivityController<GoGHActivity> game = Robolectric.buildActivity(GoGHActivity.class).setup();
		waitGl(game.get());
		return game;
	}

	/** The lines that the engine stand-in logged, oldest first. */
	static List<String> engine() {
		return ShadowLog.getLogsForTag("lanmerix").stream().map(item -> item.msg)
				.collect(Collectors.toList());
	}

	static long engineCount(String line) {
		return engine().stream().filter(line::equals).count();
	}

	/** Waits until what was queued on the game's GL thread before this call has run. */
	static void waitGl(GoGHActivity activity) throws InterruptedException {
		CountDownLatch latch = new CountDownLatch(1);
		activity.glView.queueEvent(latch::countDown);
		assertTrue(latch.await(10, TimeUnit.SECONDS));
	}

	/** Lets the UI thread run one period of DelayedTask. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DelayedTask.DELAY_MILLIS));
	}

	@SuppressWarnings("unchecked")
	static <T> T player(String name) throws ReflectiveOperationException {
		Field field = GoGHActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(null);
	}
}
