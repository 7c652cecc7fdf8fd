package com.lanmerix.gogh;

/**
 * Runs on the GL thread and hands the exit to the engine, which then calls JavaExit.
 */
class GlEventTask implements Runnable {

	GlEventTask(GoGHActivity activity) {
	}

	public void run() {
		GoGHActivity.CallNativeExit();
	}
}
