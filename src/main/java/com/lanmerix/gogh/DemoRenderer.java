/*
 * Renderer for the GL view that forwards each GLSurfaceView callback straight to native code.
 * Surface creation starts the engine with the stored screen size, HD flag and optimize mode. A
 * size change resizes it, and each frame renders it, all on the GL thread.
 */
package com.lanmerix.gogh;

import android.opengl.GLSurfaceView;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class DemoRenderer implements GLSurfaceView.Renderer {
    
	Vector vector;
	/**
	 * Always passed as the hd_mode argument of nativeInit.
	 */
	final int hd_version = 1;
	final int set_optimize;
	int m_screen_width;
	int m_screen_height;
	public DemoRenderer(int m_screenw, int m_screenh, int optimize_mode) {
		set_optimize = optimize_mode;
		m_screen_width = m_screenw;
		m_screen_height = m_screenh;
	}

	public void onDrawFrame(GL10 gl) {
		nativeRender();
		
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		nativeResize(width, height);
	}

	/**
	 * Runs again whenever the EGL context is recreated, so nativeInit can be called more than
	 * once. It gets the size given at construction, while the current surface size arrives through
	 * onSurfaceChanged.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        vector = new Vector();
        nativeInit(m_screen_width, m_screen_height, hd_version, set_optimize);
	}
	
	/**
	 * Hands a touch to the engine with which and action unchanged.
	 */
	public void onTouch(int which, float x, float y, int action) {
		nativeTouch(which, x, y ,action);
	}	
	
	private static native void nativeInit(int m_width, int m_height, int hd_mode, int optimize_mode);
	private static native void nativeResize(int w, int h);
	private static native void nativeRender();
	private static native void nativeTouch(int which, float x, float y, int action);
}
