/*
 * Queues a first-finger press for the engine as which 0, action ACTION_DOWN (0).
 */
package com.lanmerix.gogh;

import android.view.MotionEvent;

class TouchDownEvent extends TouchEvent {

	TouchDownEvent(DemoGLSurfaceView view, float x, float y) {
		super(view, 0, x, y, MotionEvent.ACTION_DOWN);
	}
}
