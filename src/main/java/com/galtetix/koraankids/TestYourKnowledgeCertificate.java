package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

public class TestYourKnowledgeCertificate extends Activity
{
	
	MediaPlayer mPlayer;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.certificate);
		
		mPlayer = MediaPlayer.create(getApplicationContext(), R.raw.people_clapping_cheering);
		mPlayer.start();
	}
	
	//when activity pause, lead the activity to main page
	@Override
	protected void onPause() {
	    super.onPause();

	    // Any pause, such as another activity in front or the screen turning off, opens
	    // FPageActivity. The sound is stopped if still playing, and released.
	    Intent intent = new Intent(TestYourKnowledgeCertificate.this, FPageActivity.class);
	    startActivity(intent);
	    
	    if(mPlayer != null) {
			if(mPlayer.isPlaying()) mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
	}

}
