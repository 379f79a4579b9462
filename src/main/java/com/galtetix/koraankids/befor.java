/*
 * Builds a screen of rows at run time, one per item, each holding a microphone button and a
 * picture. The picture's drawable is looked up by name, from the "name" and "number" extras of the
 * starting intent. Tapping a button opens childrecord with that row's picture, a raw sound
 * resource and the output file name.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class befor extends Activity {
	Bitmap bitmap;
	// This will be set to the number of buttons in the activity
	int number;
	int id;
	int back;
	int bg;
	String name;
	IndexedButton[] record_buttons;
	public static String application_pkg_name;
	
	String sty;
	@SuppressWarnings("unused")
	Drawable drawable;
	/**
	 * Passed unchanged to childrecord for every row.
	 */
	String outputFile = "basharrecord";
	
	ImageView  image;
	LinearLayout ll;
	
	String ST;
	int ct=0;
	
	protected void onResume(){  super.onResume();  new AdManager(this).showAd(R.id.ad_frame, true);} 
	
	// set the onclick listeners on each of the buttons created at runtime
	private View.OnClickListener clickListener = new View.OnClickListener() {
	
		public void onClick(View v) {
			// Finds the tapped button's row by comparing identities; row i maps to resource names
			// ending in i+1.
			for (int i =0; i < record_buttons.length; i++) {
				if (record_buttons[i] == v) {
					Intent myIntent = new Intent(befor.this, childrecord.class);
					// With name "x" and i = 0, this looks up drawable "x1" and raw "s_x1";
					// getIdentifier returns 0 when no such resource exists.
					myIntent.putExtra("resource_id", getResources().getIdentifier(name+(i+1), "drawable", getPackageName()));
					myIntent.putExtra("id", getResources().getIdentifier("s_"+name+(i+1), "raw", getPackageName()));
					myIntent.putExtra("outputFile", outputFile);
					startActivity(myIntent);
					}
			}
		}
	};

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	
		Display display = getWindowManager().getDefaultDisplay(); 
		@SuppressWarnings("deprecation")
		int w = display.getWidth();
		setContentView(R.layout.beforrecordering);
		application_pkg_name = getApplicationContext().getPackageName();
		
		ll= (LinearLayout) findViewById(R.id.holder_of_stuff2);
		
		
		// Get the message from the intent
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// The intent must carry extras, since getExtras() is dereferenced directly; "number" sets
		// how many rows are built.
		number = extras.getInt("number");
		

		name = extras.getString("name");
		
		
		// This array stores the button objects
		record_buttons = new IndexedButton[number];

	
	    
		// One shared LayoutParams makes every button a square one tenth of the screen width.
		LinearLayout.LayoutParams bl = new LinearLayout.LayoutParams(w/10,w/10);
		bl.setMargins(2, 18, 0, 0);
        
	

	        for (int i = 0; i < number; i++) {
	        	
	            LinearLayout li = new LinearLayout(this);
	            li.setOrientation(LinearLayout.HORIZONTAL);
	            // Each row is added to the holder before it is filled.
	            ll.addView(li);
	        	
	        	// create this particular button
	            record_buttons[i] = new IndexedButton(this);
	            record_buttons[i].setText("record");
	            record_buttons[i].setText("");
	            record_buttons[i].setBackgroundResource(R.drawable.microphone);
	            record_buttons[i].setLayoutParams(bl);
	            // set the click listener to this button
	            record_buttons[i].setOnClickListener(clickListener);
	            // add the button to this row
	            li.addView(record_buttons[i]);
	            
	            ImageView img=new ImageView(this);
	            img.setImageResource(getResources().getIdentifier(name+(i+1), "drawable", getPackageName()));
	            li.addView(img);
	            
	      }       
	}

	
	
}
