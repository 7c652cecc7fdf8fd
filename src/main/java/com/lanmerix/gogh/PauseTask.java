package com.lanmerix.gogh;

/**
 * Runs on the GL thread and pauses native play.
 */
class PauseTask implements Runnable {

	PauseTask(GoGHActivity activity) {
	}

	public void run() {
		GoGHActivity.nativePause();
	}
}
