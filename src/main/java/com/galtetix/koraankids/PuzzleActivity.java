/*
 * Hosts a Gamer view built from the launching intent's "soura" string and "bayt" int extras,
 * adding it to the ll container of the empty layout with the screen locked to portrait.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.LinearLayout;

public class PuzzleActivity extends Activity{
	Gamer game; 
	LinearLayout ll;
	@Override
	protected void onResume() {
		super.onResume();
		new AdManager(this).showAd(R.id.ad_frame, true);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		game = new Gamer(this, getIntent().getExtras().getString("soura"),getIntent().getExtras().getInt("bayt"));
		
        setContentView(R.layout.empty);
        ll = (LinearLayout)findViewById(R.id.ll);
        ll.addView(game);
	}
	
}
