/*
 * Message screen whose button is handled by DpiMsgClickListener. Menu or Back closes it and stores
 * "Exit" in the static exitStatus, while other keys get the default handling. exitStatus starts as
 * "Run" and nothing here sets it back.
 */
package com.lanmerix.gogh;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

public class DpiMsgActivity extends Activity {
	/**
	 * Static, so the value outlives this activity and can be read after it has finished.
	 */
	public static String exitStatus = "Run";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dpimsg);
		Button btn_ok = (Button)findViewById(R.id.button3);
		btn_ok.setOnClickListener(new DpiMsgClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean keyDown = true;	 
		if (keyCode == KeyEvent.KEYCODE_MENU) {
		    finish();
			exitStatus = "Exit";
		}else if (keyCode == KeyEvent.KEYCODE_BACK) {
		    finish();
		    exitStatus = "Exit";
		}else {
			keyDown = super.onKeyDown(keyCode, event);   
		}
		return keyDown;
	}
}
