/*
 * Queues a second-pointer release for the engine as which 1, action ACTION_POINTER_UP (6).
 */
package com.lanmerix.gogh;

import android.view.MotionEvent;

class PointerUpEvent extends TouchEvent {

	PointerUpEvent(DemoGLSurfaceView view, float x, float y) {
		super(view, 1, x, y, MotionEvent.ACTION_POINTER_UP);
	}
}
