/*
 * Queues a second-pointer press for the engine as which 1, action ACTION_POINTER_DOWN (5).
 */
package com.lanmerix.gogh;

import android.view.MotionEvent;

class PointerDownEvent extends TouchEvent {

	PointerDownEvent(DemoGLSurfaceView view, float x, float y) {
		super(view, 1, x, y, MotionEvent.ACTION_POINTER_DOWN);
	}
}
