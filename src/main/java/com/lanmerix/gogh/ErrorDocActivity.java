/*
 * Error screen set up like DpiMsgActivity: its button goes to ErrorDocClickListener, and Menu or
 * Back stores "Exit" in the static exitStatus before finishing. Other keys get the default
 * handling. exitStatus starts as "Run".
 */
package com.lanmerix.gogh;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

public class ErrorDocActivity extends Activity {
	/**
	 * Static, so once either key sets "Exit" it stays set for the life of the process.
	 */
	public static String exitStatus = "Run";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_errordoc);
		Button btn_ok = (Button)findViewById(R.id.button3);
		btn_ok.setOnClickListener(new ErrorDocClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean keyDown = true;	 
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			exitStatus = "Exit";
		    finish();
		}else if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitStatus = "Exit";
		    finish();
		}else {
			keyDown = super.onKeyDown(keyCode, event);   
		}
		return keyDown;
	}
}
