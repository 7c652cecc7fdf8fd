/*
 * General error screen whose button is handled by ErrorGeneralClickListener; Menu or Back just
 * closes it. Unlike the other message screens it keeps no status. On creation it restarts the
 * native engine and background music through GoGHActivity's static methods.
 */
package com.lanmerix.gogh;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

public class ErrorGeneralActivity extends Activity {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_error_general);
		
		Button btn_ok = (Button)findViewById(R.id.button3);
		btn_ok.setOnClickListener(new ErrorGeneralClickListener(this));
		// Resumes as soon as the screen is created rather than when it closes, so the game and
		// music run again while this screen is on top.
		GoGHActivity.nativeResume();
    	GoGHActivity.resumeBackgroundMusic();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean keyDown = true;	 
		if (keyCode == KeyEvent.KEYCODE_MENU) {	
		    finish();	
		}else if (keyCode == KeyEvent.KEYCODE_BACK) {
		    finish();
		}else {
			keyDown = super.onKeyDown(keyCode, event);   
		}
		return keyDown;
	}
}
