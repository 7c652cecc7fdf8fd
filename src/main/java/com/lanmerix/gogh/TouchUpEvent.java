/*
 * Queues a first-finger release for the engine as which 0, action ACTION_UP (1).
 */
package com.lanmerix.gogh;

import android.view.MotionEvent;

class TouchUpEvent extends TouchEvent {

	TouchUpEvent(DemoGLSurfaceView view, float x, float y) {
		super(view, 0, x, y, MotionEvent.ACTION_UP);
	}
}
