/*
 * Tests the glue between Android and the engine: renderer callbacks and touches on the GL thread,
 * pause and resume, the locked-screen Backin screen, the Back exit prompt, the message screens,
 * the purchase-state mapping, and links opened from the game, home and about screens. Each check
 * reads the engine's log lines through Game.engine after ShadowLog.clear. It waits for queued GL
 * work with Game.waitGl and lets DelayedTask run one period with Game.idle. Game.launch resets the
 * static states that all the tests share.
 */
package com.lanmerix.gogh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GlueTest {

	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	/**
	 * Pops the next Intent the activity started, or null when none is left, so each call sees a
	 * later start.
	 */
	private static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Asserts that the intent targets the given screen, then builds that screen from it and takes
	 * it through setup.
	 */
	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void assertViews(String url, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void rendererCallbacksReachTheEngine() throws Exception {
		GoGHActivity activity = Game.launch().get();
		Display display = activity.getWindowManager().getDefaultDisplay();
		ShadowLog.clear();
		DemoRenderer renderer = activity.glView.mRenderer;
		// The renderer callbacks run directly on the test thread. The expected nativeInit takes
		// the display's size, while nativeResize takes the 800 by 480 passed in.
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 800, 480);
		renderer.onDrawFrame(null);
		assertEquals(Arrays.asList(
				"nativeInit(" + display.getWidth() + ", " + display.getHeight() + ", 1, 0)",
				"nativeResize(800, 480)", "nativeRender()"), Game.engine());
	}

	/**
	 * Builds a two-pointer event, with pointer 0 at (10, 20) and pointer 1 at (30, 40) from 10 +
	 * 20*i and 20 + 20*i.
	 */
	private static MotionEvent twoFingers(int action) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = 10 + 20 * i;
			coords[i].y = 20 + 20 * i;
		}
		return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void touchesReachTheEngineOnTheGlThread() throws Exception {
		GoGHActivity activity = Game.launch().get();
		ShadowLog.clear();
		DemoGLSurfaceView view = activity.glView;
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
		// (1 << 8) puts pointer index 1 into the action's index bits, so this event is the second
		// finger going down.
		view.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << 8)));
		view.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE));
		view.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << 8)));
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 20, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 5, 6, 0));
		Game.waitGl(activity);
		// The move reaches the engine once per pointer, both times as which 0. Pointer down and up
		// reach it as which 1 at the second finger's point, with actions 5 and 6.
		assertEquals(Arrays.asList("nativeTouch(0, 10, 20, 0)", "nativeTouch(1, 30, 40, 5)",
				"nativeTouch(0, 10, 20, 2)", "nativeTouch(0, 30, 40, 2)", "nativeTouch(1, 30, 40, 6)",
				"nativeTouch(0, 10, 20, 1)", "nativeTouch(0, 5, 6, 4)"), Game.engine());
	}

	@Test
	public void pauseAndResumeReachTheEngineAndALockedResumeShowsBackinOnce() throws Exception {
		ActivityController<GoGHActivity> game = Game.launch();
		GoGHActivity activity = game.get();
		ShadowLog.clear();
		game.pause();
		Game.waitGl(activity);
		game.resume();
		Game.waitGl(activity);
		assertEquals(Arrays.asList("nativePause()", "nativeResume()"), Game.engine());

		KeyguardManager keyguard = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
		// Under the lock, two more pause and resume cycles must start BackinActivity only once and
		// add no nativeResume; the single count comes from the unlocked resume above.
		shadowOf(keyguard).setinRestrictedInputMode(true);
		game.pause().resume().pause().resume();
		Game.waitGl(activity);
		open(BackinActivity.class, nextStarted(activity));
		assertNull(nextStarted(activity));
		assertEquals("Show", GoGHActivity.backinState);
		assertEquals(1, Game.engineCount("nativeResume()"));
	}

	@Test
	public void backinOkResumesTheGame() throws Exception {
		Game.launch();
		GoGHActivity.backinState = "Show";
		ShadowLog.clear();
		BackinActivity backin = Robolectric.buildActivity(BackinActivity.class).setup().get();
		// button3 is Backin's OK. It must set backinState to Hide, finish the screen and send one
		// nativeResume.
		backin.findViewById(R.id.button3).performClick();
		assertEquals("Hide", GoGHActivity.backinState);
		assertTrue(backin.isFinishing());
		assertEquals(Arrays.asList("nativeResume()"), Game.engine());
	}

	@Test
	public void backShowsTheExitPromptWhoseYesExitsAndNoResumes() throws Exception {
		GoGHActivity activity = Game.launch().get();
		// Back must be consumed, and once the GL thread runs the queued task, the engine is paused
		// and the prompt is shown.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		Game.waitGl(activity);
		assertEquals("Show", GoGHActivity.Exit_Msg_State);
		assertEquals(1, Game.engineCount("nativePause()"));
		Intent prompt = nextStarted(activity);
		// A second Back while Exit_Msg_State is Show must start nothing.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		Game.waitGl(activity);
		assertNull(nextStarted(activity));

		// button2 is No: it sets the prompt back to Hide and resumes. The count is 2 because the
		// log was not cleared, so the resume from launch is counted too.
		open(ExitActivity.class, prompt).findViewById(R.id.button2).performClick();
		assertEquals("Hide", GoGHActivity.Exit_Msg_State);
		assertEquals(2, Game.engineCount("nativeResume()"));
		Game.idle();
		Game.waitGl(activity);
		assertEquals(0, Game.engineCount("CallNativeExit()"));

		// about_btn_yes is Yes: it sets Wanna_Exit to Exit, and after two DelayedTask periods and
		// a GL wait, CallNativeExit has run exactly once.
		open(ExitActivity.class, prompt).findViewById(R.id.about_btn_yes).performClick();
		assertEquals("Exit", ExitActivity.Wanna_Exit);
		Game.idle();
		Game.idle();
		Game.waitGl(activity);
		assertEquals(1, Game.engineCount("CallNativeExit()"));
	}

	@Test
	public void messageScreensOpenAndDpiMsgOrErrorDocLeadToExit() throws Exception {
		// Each case gives the InAppPurchase item, the screen that item opens, and how many
		// CallNativeExit calls that screen's OK leads to; ErrorGeneral leads to none.
		Object[][] cases = { { 100, DpiMsgActivity.class, 1 }, { 102, ErrorDocActivity.class, 1 },
				{ 103, ErrorGeneralActivity.class, 0 } };
		for (Object[] c : cases) {
			GoGHActivity activity = Game.launch().get();
			ShadowLog.clear();
			GoGHActivity.InAppPurchase((Integer) c[0]);
			Game.idle();
			assertEquals(0, GoGHActivity.purchaseState);
			@SuppressWarnings("unchecked")
			Activity screen = open((Class<Activity>) c[1], nextStarted(activity));
			screen.findViewById(R.id.button3).performClick();
			assertTrue(screen.isFinishing());
			Game.idle();
			Game.waitGl(activity);
			assertEquals(c[1].toString(), (long) (Integer) c[2], Game.engineCount("CallNativeExit()"));
			// Removes this launch's DelayedTask from its handler so it stops reposting before the
			// next case launches another activity.
			activity.handler.removeCallbacksAndMessages(null);
		}
		// The log is cleared in each case, so this counts only the last case, ErrorGeneral.
		assertEquals(2, Game.engineCount("nativeResume()"));
	}

	@Test
	public void inAppPurchaseMapsItemsToStates() {
		// Pairs of item and expected state: items 0 to 4 become states 1 to 5, items 5 and 6 clamp
		// to 5, and 100, 102 and 103 pass through unchanged. Items 7 and 101 leave the preset 42,
		// while pendingPurchase always takes the item.
		int[][] cases = { { 0, 1 }, { 1, 2 }, { 2, 3 }, { 3, 4 }, { 4, 5 }, { 5, 5 }, { 6, 5 },
				{ 100, 100 }, { 102, 102 }, { 103, 103 }, { 7, 42 }, { 101, 42 } };
		for (int[] c : cases) {
			GoGHActivity.purchaseState = 42;
			GoGHActivity.InAppPurchase(c[0]);
			assertEquals("item " + c[0], c[1], GoGHActivity.purchaseState);
			assertEquals(c[0], GoGHActivity.pendingPurchase);
		}
	}

	@Test
	public void showWebsiteOpensTheUrl() throws Exception {
		GoGHActivity activity = Game.launch().get();
		// The URL must arrive unchanged as the data of an ACTION_VIEW intent started from the
		// launched activity.
		GoGHActivity.showWebsite("http://www.studio.example/gogh");
		assertViews("http://www.studio.example/gogh", nextStarted(activity));
	}

	@Test
	public void homeOpensAboutOrTheStudioSite() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// On home, about_btn_yes must finish home and open About; button2 on a fresh home opens
		// the studio site.
		home.findViewById(R.id.about_btn_yes).performClick();
		assertTrue(home.isFinishing());
		assertEquals(AboutActivity.class.getName(), nextStarted(home).getComponent().getClassName());

		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.button2).performClick();
		assertViews("http://www.studio.example", nextStarted(home));
	}

	@Test
	public void aboutShowsTheGameName() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		ViewGroup content = about.findViewById(android.R.id.content);
		// The layout's first child must be a TextView that reads GoGH.
		assertEquals("GoGH", ((TextView) content.getChildAt(0)).getText().toString());
	}
}
