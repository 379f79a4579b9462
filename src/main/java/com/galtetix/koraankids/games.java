/*
 * Game menu screen: each button opens one game activity. The puzzle button opens
 * KoraanKidsActivity with an extra "mode" of 1, which the others do not set. On every resume, a
 * banner ad is placed in the ad frame.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class games extends Activity{

	Button alphabet_button;

	Button painter_button;
	Button quiz;
	Button test_your_knowledge_button;
	Button puzzle;
	
	protected void onResume(){  super.onResume();  new AdManager(this).showAd(R.id.ad_frame, true);} 
	
	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.games);
		
		alphabet_button = (Button) findViewById(R.id.alphabet_button);
		alphabet_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Intent intent= new Intent(games.this, alphabet.class);

				startActivity(intent);

			}
		});
		
		quiz = (Button) findViewById(R.id.quiz);
		quiz.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Intent intent= new Intent(games.this, MjChc.class);

				startActivity(intent);

			}
		});
		
		
		painter_button = (Button) findViewById(R.id.painter_button);
		painter_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Intent intent= new Intent(games.this, PaintingsTable.class);

				startActivity(intent);

			}
		});
		
		
		test_your_knowledge_button = (Button) findViewById(R.id.test_your_knowledge_button);
		test_your_knowledge_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Intent intent= new Intent(games.this, TestYourKnowledge.class);

				startActivity(intent);

			}
		});
		
		puzzle = (Button) findViewById(R.id.puzzle);
		puzzle.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				Intent intent= new Intent(games.this, KoraanKidsActivity.class);
				// The only launch from this menu that passes a mode; the receiving activity reads
				// this value.
				intent.putExtra("mode", 1);
				startActivity(intent);

			}
		});
		
	}
	
	
}
