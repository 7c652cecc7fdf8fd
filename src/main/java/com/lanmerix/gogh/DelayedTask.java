package com.lanmerix.gogh;

/**
 * Runs on the UI thread and reposts itself. It orders the item that the engine asked for, opens
 * the message screens, and hands the exit to the GL thread once an exit status reads "Exit".
 */
class DelayedTask implements Runnable {

	static final long DELAY_MILLIS = 100;

	final GoGHActivity activity;
	boolean exitQueued = false;

	DelayedTask(GoGHActivity activity) {
		this.activity = activity;
	}

	public void run() {
		int state = GoGHActivity.purchaseState;
		if (state >= 1 && state <= 5) {
			GoGHActivity.purchaseState = 0;
			String[] paycodes = { activity.iapKeyA, activity.iapKeyB, activity.iapKeyC,
					activity.iapKeyD, activity.iapKeyE };
			activity.progressDialog.show();
			GoGHActivity.purchase.order(GoGHActivity.sdkContext, paycodes[state - 1],
					GoGHActivity.purchaseListener);
		} else if (state == 100) {
			GoGHActivity.purchaseState = 0;
			activity.showDpiMessage();
		} else if (state == 102) {
			GoGHActivity.purchaseState = 0;
			activity.showErrorDoc();
		} else if (state == 103) {
			GoGHActivity.purchaseState = 0;
			activity.showErrorGeneral();
		}

		if (!exitQueued && (ExitActivity.Wanna_Exit.equals("Exit")
				|| DpiMsgActivity.exitStatus.equals("Exit")
				|| ErrorDocActivity.exitStatus.equals("Exit"))) {
			exitQueued = true;
			activity.queueGlEvent();
		}
		activity.handler.postDelayed(this, DELAY_MILLIS);
	}
}
