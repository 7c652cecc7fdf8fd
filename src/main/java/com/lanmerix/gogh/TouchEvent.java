package com.lanmerix.gogh;

/**
 * A touch queued by DemoGLSurfaceView; on the GL thread it reaches the engine through the
 * view's renderer. which is 0 for the first finger and 1 for the other pointers, action the
 * MotionEvent action of the case.
 */
abstract class TouchEvent implements Runnable {

	final DemoGLSurfaceView view;
	final int which;
	final float x;
	final float y;
	final int action;

	TouchEvent(DemoGLSurfaceView view, int which, float x, float y, int action) {
		this.view = view;
		this.which = which;
		this.x = x;
		this.y = y;
		this.action = action;
	}

	public void run() {
		view.mRenderer.onTouch(which, x, y, action);
	}
}
