/*
 * Stories menu: four buttons open MediaBrowser, and each passes its own button name under the key
 * "name_of_clicked_button_in_FPageActivity", so one browser can serve several categories. The
 * audio stories button instead opens QuranLiveRadio with a "path" of "audio_stories" and a "back"
 * value of "islamback". A banner ad is placed in the ad frame on every resume.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class stories  extends Activity {
	Button islam_heroes_button;
	Button companions_lives_button;
	Button stories_of_prophets_button;
	Button wisdom_button;
	Button islamic_audio_stories_button;
protected void onResume(){  super.onResume();  new AdManager(this).showAd(R.id.ad_frame, true);} 
	
	
	@Override

	/** Called when the activity is first created. */

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);      

		// Uses layout R.layout.stroies, which must contain all five button ids below, or
		// findViewById returns null and setting the listener fails.
		super.setContentView(R.layout.stroies);

		islam_heroes_button = (Button) findViewById(R.id.islam_heroes_button);
		islam_heroes_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Intent intent= new Intent(stories.this, MediaBrowser.class);
				// The extra value is the button's id name as a string; MediaBrowser receives it
				// under this fixed key.
				intent.putExtra("name_of_clicked_button_in_FPageActivity", "islam_heroes_button");

				startActivity(intent);

			}
		});


		islamic_audio_stories_button = (Button) findViewById(R.id.islamic_audio_stories_button);
		islamic_audio_stories_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Intent intent= new Intent(stories.this, QuranLiveRadio.class);
				// "path" and "back" are strings passed to QuranLiveRadio.
				intent.putExtra("path", "audio_stories");
				intent.putExtra("back", "islamback");

				startActivity(intent);

			}
		});

		companions_lives_button = (Button) findViewById(R.id.companions_lives_button);
		companions_lives_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Intent intent= new Intent(stories.this, MediaBrowser.class);
				intent.putExtra("name_of_clicked_button_in_FPageActivity", "companions_lives_button");

				startActivity(intent);

			}
		});

		stories_of_prophets_button = (Button) findViewById(R.id.stories_of_prophets_button);
		stories_of_prophets_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Intent intent= new Intent(stories.this, MediaBrowser.class);
				intent.putExtra("name_of_clicked_button_in_FPageActivity", "stories_of_prophets_button");

				startActivity(intent);

			}
		});

		wisdom_button = (Button) findViewById(R.id.wisdom_button);
		wisdom_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Intent intent= new Intent(stories.this, MediaBrowser.class);
				intent.putExtra("name_of_clicked_button_in_FPageActivity", "wisdom_button");

				startActivity(intent);

			}
		});


	}// end method on create


}//end class
