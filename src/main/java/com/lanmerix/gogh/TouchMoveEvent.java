/*
 * Queues a move for the engine as which 0, action ACTION_MOVE (2).
 */
package com.lanmerix.gogh;

import android.view.MotionEvent;

class TouchMoveEvent extends TouchEvent {

	TouchMoveEvent(DemoGLSurfaceView view, float x, float y) {
		super(view, 0, x, y, MotionEvent.ACTION_MOVE);
	}
}
