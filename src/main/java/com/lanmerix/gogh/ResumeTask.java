package com.lanmerix.gogh;

/**
 * Runs on the GL thread and resumes native play.
 */
class ResumeTask implements Runnable {

	ResumeTask(GoGHActivity activity) {
	}

	public void run() {
		GoGHActivity.nativeResume();
	}
}
