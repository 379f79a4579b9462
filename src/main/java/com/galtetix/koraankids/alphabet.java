/*
 * A spelling game: one word from a fixed pool of 46 Arabic words is shown, and the player builds
 * it by tapping letters in a grid. Each tap is accepted only if it extends a correct prefix of the
 * target; a wrong letter plays a buzzer and changes nothing. A finished word plays a cheer and
 * re-enables the button that picks a new word. Progress lives in word_to_complete, which the reset
 * and new-word buttons clear, and correct_answer_textview mirrors it.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

public class alphabet extends Activity 
{
	GridView alphabet_gridview;
	TextView random_word_to_spell_textview; // this will display the random word that the player is required to type
	TextView correct_answer_textview;
	/**
	 * The letters accepted so far; always a prefix of the displayed target word.
	 */
	String word_to_complete = "";
	TextView spell_the_following_word_textview;
	Button reset_button;
	Button select_another_word_button;
	MediaPlayer mediaPlayer;
	
	
	
	/**
	 * Runs on every resume, so the banner is rebuilt each time the screen returns to the front.
	 */
	protected void onResume(){  super.onResume();  new AdManager(this).showAd(R.id.ad_frame, true);} 
	
	
	private String[] grid_text_items = {
			"ا","ب","ت","ث","ج","ح",
			"خ","د","ذ","ر","ز","س",
			"ش","ص","ض","ط","ظ","ع",
			"غ","ف","ق","ك","ل","م",
			"ن","ه","و","ي","ء","ة",
			"آ"
	};
	private String [] pool_of_arabic_words = {
			"التسامح","خديجة","معاوية",
			"محمد",
			"الاسراء","الفج",
			"الله","الكعبة",
			"المسجد","الشمس",
			"الصحابة","ابراهيم",
			"صلاة","عمر","القدس",
			"رمضان","الصوم",
			"العشاء","الهلال",
			"الجنة","جبريل",
			"الحمدلله","ازهار",
			"ارض","الفجر","مكة",
			"مسلم","الزكاة","وضوء",
			"جدة","النبي","السور",
			"الجزيرة","الحرمين",
			"قبة","ركعة","طاولة",
			"رداء","حجاب","سيارة",
			"لعبة","كتاب","طعام","نجوم",
			"صحراء","منزل"
	};
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alphabet);
		
		
		
		// Both buttons must be looked up before select_a_random_word() is called below, because
		// that method disables select_another_word_button.
		reset_button = (Button)findViewById(R.id.reset_spelling_button);
		select_another_word_button = (Button)findViewById(R.id.select_another_word_button);
		
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");

	
		
		spell_the_following_word_textview = (TextView)findViewById(R.id.spell_the_following_word_textview);
		spell_the_following_word_textview.setTextColor(Color.BLACK);
		spell_the_following_word_textview.setTypeface(tf);
		
		random_word_to_spell_textview = (TextView)findViewById(R.id.random_word_to_spell_textview);
		random_word_to_spell_textview.setTextColor(Color.BLACK);
		random_word_to_spell_textview.setText(select_a_random_word());
		random_word_to_spell_textview.setBackgroundResource(R.drawable.alphabet_gridview_background);
		
		
		correct_answer_textview = (TextView)findViewById(R.id.correct_answer_textview);
		correct_answer_textview.setTextSize(30);
		correct_answer_textview.setText("");
		correct_answer_textview.setTextColor(Color.WHITE);
		correct_answer_textview.setBackgroundResource(R.drawable.alphabet_gridview_background);
		word_to_complete="";
				
		GridView alphabet_gridview = (GridView)findViewById(R.id.alphabet_gridview);
		alphabet_gridview.setAdapter(new TextViewAdapter(this));
		alphabet_gridview.setBackgroundResource(R.drawable.alphabet_gridview_background);
		
		
		alphabet_gridview.setOnItemClickListener(
				new AdapterView.OnItemClickListener() 
				{

				

					public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
					
					    
                       
						// Stops and releases a buzzer or cheer from the previous tap so two sounds
						// don't play over each other and players don't pile up.
						if (mediaPlayer!=null) 
						{
							if (mediaPlayer.isPlaying())
							{
								mediaPlayer.stop();
							}
							mediaPlayer.release();
							mediaPlayer = null;
						}
						
						// The candidate answer is the accepted letters plus the tapped one. It is
						// checked against the target's prefix of the same length. With target
						// "محمد", accepted "مح" and tapped "م", both sides are "محم", so the tap
						// is accepted.
						String temp_answer = word_to_complete+((TextView)v).getText();
						
						String substr_of_random_word = (String) random_word_to_spell_textview.getText().subSequence(0, temp_answer.length());
						
						
						if (!substr_of_random_word.equals(temp_answer)) 
						{
							mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.buzzer);
							mediaPlayer.start();
						}
							else
							{
							
							    // Only an accepted letter grows the stored answer, so a wrong tap
							    // leaves progress untouched.
							    word_to_complete=word_to_complete+((TextView)v).getText();

							    correct_answer_textview.setText(word_to_complete);
					              
					              if(correct_answer_textview.getText().equals(random_word_to_spell_textview.getText()))
					              {
					                // Progress is cleared, but the finished word stays on screen
					                // until reset or a new word is chosen.
					                word_to_complete="";
					                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.bravo1);
									mediaPlayer.start();
									select_another_word_button.setEnabled(true);
									
					              }
							}
					    
					   
						
					}
			});
	
		
		
		reset_button.setOnClickListener(
				new View.OnClickListener() 
				{
					
					@Override
					public void onClick(View arg0) 
					{
						// Clears the typed progress but keeps the same target word.
						word_to_complete="";	
						correct_answer_textview.setText("");
						
					}
				});
		
		
		select_another_word_button.setOnClickListener(
				new View.OnClickListener() 
				{
					

					@Override
					public void onClick(View arg0) 
					{
						// select_a_random_word() disables this button again until the new word is
						// spelled in full.
						random_word_to_spell_textview.setText(select_a_random_word());
						correct_answer_textview.setText("");
						word_to_complete="";
					}
				});
	}//end method oncreate 
	
	
	
	/**
	 * Picks a word by taking the current nanosecond clock modulo the pool size. For example, a
	 * clock of 1000 gives 1000 % 46 = 34, which selects the 35th word. The method also disables
	 * the new-word button, so a new word can only be requested after the current one is completed.
	 */
	public String select_a_random_word()
	{
		
		long time_in_nanoseconds = System.nanoTime();
		
		long random_word_index = time_in_nanoseconds%pool_of_arabic_words.length;
		String random_word = pool_of_arabic_words[(int) random_word_index];
		select_another_word_button.setEnabled(false);			
		return random_word;
	}
	
	
}//end class
