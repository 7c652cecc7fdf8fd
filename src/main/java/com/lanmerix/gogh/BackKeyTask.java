package com.lanmerix.gogh;

import android.content.Intent;

/**
 * Runs on the GL thread after Back. Unless the exit prompt is already up, it pauses native play
 * and the music and shows the prompt.
 */
class BackKeyTask implements Runnable {

	final GoGHActivity activity;

	BackKeyTask(GoGHActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (GoGHActivity.Exit_Msg_State.equals("Hide")) {
			GoGHActivity.Exit_Msg_State = "Show";
			GoGHActivity.nativePause();
			GoGHActivity.pauseBackgroundMusic();
			activity.startActivity(new Intent(activity, ExitActivity.class));
		}
	}
}
