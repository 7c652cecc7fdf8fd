/*
 * GL view that creates a DemoRenderer and turns each touch into an event task. Each task is queued
 * with queueEvent so it runs on the GL thread, the same thread as the renderer's native calls. A
 * first finger going down or up uses pointer 0, and a move sends one event per active pointer.
 * Extra pointers going down or up, and outside touches, use the pointer index decoded from the
 * action.
 */
package com.lanmerix.gogh;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

class DemoGLSurfaceView extends GLSurfaceView {
	
	/**
	 * Created once in the constructor and passed to setRenderer, which a GLSurfaceView accepts
	 * only once.
	 */
	DemoRenderer mRenderer;
	
	public DemoGLSurfaceView(Context context, int m_screenw, int m_screenh, int optimize_mode) {
		super(context);

		mRenderer = new DemoRenderer(m_screenw, m_screenh, optimize_mode);
		setRenderer(mRenderer);
	}
	
	public boolean onTouchEvent(MotionEvent e) {
		int action = e.getAction() & MotionEvent.ACTION_MASK;  
		int pointerCount = e.getPointerCount();  
		// Shifting right by ACTION_POINTER_INDEX_SHIFT leaves the pointer index. For example, an
		// action of 0x0105 (second pointer down) gives 1. The first three cases do not use it.
		int index = (e.getAction()) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;  
		int pt;  
		switch(action & MotionEvent.ACTION_MASK){
		case MotionEvent.ACTION_DOWN:{
			final float x = e.getX(0);
			final float y = e.getY(0);
			queueEvent(new TouchDownEvent(this,x,y));
			break;
		}
		case MotionEvent.ACTION_MOVE:{
			// One event is queued per pointer, so with two fingers down a single MotionEvent
			// yields two TouchMoveEvents, in pointer order.
			for(pt = 0; pt < pointerCount; pt ++){
				final float x = e.getX(pt);
				final float y = e.getY(pt);
				queueEvent(new TouchMoveEvent(this,x,y));
			}
			break;
		}
		case MotionEvent.ACTION_UP:{
			final float x = e.getX(0);
			final float y = e.getY(0);
			queueEvent(new TouchUpEvent(this,x,y));
			break;
		}
		case MotionEvent.ACTION_POINTER_DOWN:{
			float x = 0, y = 0;
			x = e.getX(index);
			y = e.getY(index);
			queueEvent(new PointerDownEvent(this,x, y));
			break;
		}

		case MotionEvent.ACTION_POINTER_UP:{
			float x = 0, y = 0;
			x = e.getX(index);
			y = e.getY(index);
			queueEvent(new PointerUpEvent(this,x, y));
			break;
		}
		case MotionEvent.ACTION_OUTSIDE:{
			float x = 0, y = 0;
			x = e.getX(index);
			y = e.getY(index);
			queueEvent(new TouchOutsideEvent(this,x, y));
			break;
		}
			
		}
	// Returning true claims every touch sequence, so later moves and ups keep arriving at this
	// view.
	return true;	
	}
}
