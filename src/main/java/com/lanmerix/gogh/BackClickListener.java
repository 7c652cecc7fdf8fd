package com.lanmerix.gogh;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

/**
 * An OK button that does what its screen's Back key does.
 */
class BackClickListener implements View.OnClickListener {

	final Activity activity;

	BackClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
