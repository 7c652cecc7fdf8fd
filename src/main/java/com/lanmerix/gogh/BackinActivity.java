/*
 * Shows a screen whose button is handled by BackinClickListener, and which GoGHActivity opens when
 * it resumes behind the lock screen. Pressing Back here sets the shared static backinState back to
 * "Hide", closes the screen, and restarts the native engine and background music that GoGHActivity
 * held back while locked. Orientation changes are received but lead to no action.
 */
package com.lanmerix.gogh;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

public class BackinActivity extends Activity {
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);        
	    if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {      
	        
	    } 
	    else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {       
	    	
	    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_backin);
		
		Button btn_ok = (Button)findViewById(R.id.button3);
		btn_ok.setOnClickListener(new BackinClickListener(this));
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean keyDown = true;	 
		// Resetting backinState to "Hide" lets a later locked resume open this screen again. The
		// engine and music are restarted here because GoGHActivity skipped that step while the
		// keyguard was showing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GoGHActivity.backinState = "Hide"; 
		    finish();
		    GoGHActivity.nativeResume();
	    	GoGHActivity.resumeBackgroundMusic();
		}else {
			// Other keys get the default handling, and its result is returned.
			keyDown = super.onKeyDown(keyCode, event);   
		}
		return keyDown;
	}
	
}
