/*
 * Shows a home screen with two buttons, and each closes this screen before leaving. One opens
 * AboutActivity through ChangetoAbout; the other hands a fixed web address to whatever app handles
 * ACTION_VIEW.
 */
package com.lanmerix.gogh;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class HomeActivity extends Activity{
	
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);	
		
		Button m_button_about = (Button)findViewById(R.id.about_btn_yes);
		Button m_button_website = (Button)findViewById(R.id.button2);

		m_button_about.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {
				// Finishing first keeps this screen off the back stack, so Back from the About
				// screen does not return here.
				finish();
				ChangetoAbout();
			
			}
		});
		
	
		m_button_website.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				
				// The intent is implicit, so if no installed app can view the URL, startActivity
				// throws ActivityNotFoundException.
				Intent intent = new Intent();          
		        intent.setAction(Intent.ACTION_VIEW);    
		        Uri content_url = Uri.parse("http://www.studio.example");   
		        intent.setData(content_url);   
		        startActivity(intent);
				
			}
		});
		
		
	}
	
	public void ChangetoAbout()
	{
		
		// Names the target class explicitly, so only AboutActivity can be started.
		Intent intent = new Intent(this,AboutActivity.class);
		startActivity(intent);
	}

}
