/*
 * Plays the video named by the intent's "mediaURL" extra in a VideoView with standard media
 * controls, centred in a wrap-content vertical layout. Playback is requested in onCreate before
 * the view is placed on screen.
 */
package com.dorretec.android.view;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.MediaController;
import android.widget.VideoView;

public class MultimediaView extends Activity {
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String strURL = getIntent().getStringExtra("mediaURL");
		// The extra must be present, because trim is called on it directly; surrounding whitespace
		// is removed before parsing.
		strURL = strURL.trim();
		LinearLayout mainLayer =  new LinearLayout(this);
		LayoutParams playerParams = new LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0);
		mainLayer.setGravity(Gravity.CENTER);
		mainLayer.setLayoutParams(playerParams);
		mainLayer.setOrientation(LinearLayout.VERTICAL);
		
		VideoView vView = new VideoView(this);
		MediaController mc = new MediaController(this);
	    
	  	Uri video = Uri.parse(strURL);
	    vView.setMediaController(mc);
	    vView.setVideoURI(video);
	    // VideoView holds this start request until the stream is prepared.
	    vView.start();
		   
	    mainLayer.addView(vView);
		setContentView(mainLayer);	
		
		

	}
	
	
	
	
        
}
