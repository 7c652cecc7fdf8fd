/*
 * Shows an exit confirmation screen whose two buttons both close it. "Yes" sets a static exit
 * flag; "no" resumes GoGHActivity's native side and background music. Both reset GoGHActivity's
 * exit-message state to "Hide".
 */
package com.lanmerix.gogh;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class ExitActivity extends Activity{
	
	/**
	 * Static and shared across the process: it starts as "Run", and only the yes button changes
	 * it.
	 */
	public static String Wanna_Exit = "Run";
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);	
		
		Button m_button_exit_yes = (Button)findViewById(R.id.about_btn_yes);
		Button m_button_exit_no = (Button)findViewById(R.id.button2);

		m_button_exit_yes.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {
				finish();
				Wanna_Exit = "Exit";
				GoGHActivity.Exit_Msg_State = "Hide";
				
			}
		});
		
	
		m_button_exit_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				GoGHActivity.nativeResume();
				GoGHActivity.resumeBackgroundMusic();
				GoGHActivity.Exit_Msg_State = "Hide";
			}
		});
		
		
	}

}
