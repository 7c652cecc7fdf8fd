/*
 * Queues an outside touch for the engine as which 0, action ACTION_OUTSIDE (4).
 */
package com.lanmerix.gogh;

import android.view.MotionEvent;

class TouchOutsideEvent extends TouchEvent {

	TouchOutsideEvent(DemoGLSurfaceView view, float x, float y) {
		super(view, 0, x, y, MotionEvent.ACTION_OUTSIDE);
	}
}
