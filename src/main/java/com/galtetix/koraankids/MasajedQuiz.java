/*
 * Runs a three-choice quiz: it shows the picture at index "id" and puts that entry's Arabic name
 * on one randomly chosen button, with other names on the remaining two. imageIDs and
 * masajedNames_ar are parallel, so one index picks both the picture and its name. Each button's
 * listener compares its own position with correct. A match plays bravo1, waits a second and
 * finishes the activity; a miss plays wrong and leaves the quiz open for another try. load_sound
 * builds a fresh player for every answer.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.IOException;

public class MasajedQuiz extends Activity 
{
	/**
	 * Runs on every return to the foreground, so a new AdManager is built each time and given
	 * R.id.ad_frame.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		new AdManager(this).showAd(R.id.ad_frame, true);
	}
	/**
	 * Answer buttons at positions 0, 1 and 2; correct is one of these positions.
	 */
	Button buttons[] = new Button[3];
	ImageView img;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		setContentView(R.layout.masjedquiz);
		// 34 slots; the last one stays empty
		int imageIDs[] = new int[]{R.drawable.mj_alazhar,R.drawable.mj_alnabawi,R.drawable.mj_alme7dar,
								   R.drawable.mj_katshawa,R.drawable.mj_stenkia,R.drawable.mj_azrakistanbul,
								   R.drawable.mj_domeoftherock,R.drawable.mj_ka3ba,R.drawable.mj_oumawi,
								   R.drawable.mj_zayed,R.drawable.mj_kabaa,R.drawable.mj_birmingham_uk,
								   R.drawable.mj_blue_turkey,R.drawable.mj_crystal_tringano,R.drawable.mj_fate7_bahrain,
								   R.drawable.mj_faysal_pakistan,R.drawable.mj_jubek_tip_turkmenstan,R.drawable.mj_kabeer_kw,
								   R.drawable.mj_khan_lahour_pakistan,R.drawable.mj_khan_pakistan,R.drawable.mj_kwala_kalnjsar_malay,
								   R.drawable.mj_kwala_kanjsar_malay,R.drawable.mj_kwala_slancour_malay,R.drawable.mj_malaka_strait_malay,
								   R.drawable.mj_omawy_demanscus,R.drawable.mj_ortokey_busfur_strait,R.drawable.mj_putrajaya_malay,
								   R.drawable.mj_rahman_allepo,R.drawable.mj_safid_iran,R.drawable.mj_suleimany_turkey,
								   R.drawable.mj_sung_giang_china,R.drawable.mj_zlaytin_libya,R.drawable.mj_zulfy_oman,
								   0
								  };
		// Both this array and imageIDs hold 34 entries, so index choice names the picture shown;
		// the null matches the empty last image slot.
		String masajedNames_ar[] = new String[]{ "\u0623\u0644\u062c\u0627\u0645\u0639 \u0627\u0644\u0623\u0632\u0647\u0631","\u0627\u0644\u0645\u0633\u062c\u062f \u0627\u0644\u0646\u0628\u0648\u064a","\u0645\u0633\u062c\u062f \u0627\u0644\u0645\u062d\u0636\u0627\u0631-\u0627\u0644\u064a\u0645\u0646","\u062c\u0627\u0645\u0639 \u0643\u062a\u0634\u0627\u0648\u0629-\u0627\u0644\u062c\u0632\u0627\u0626\u0631","\u0645\u0633\u062c\u062f \u0627\u0644\u0633\u062a\u064a\u0646 \u0642\u0628\u0629-\u0628\u0646\u063a\u0644\u0627\u062f\u064a\u0634","\u0627\u0644\u0645\u0633\u062c\u062f \u0627\u0644\u0632\u0631\u0642\u0627\u0648\u064a","\u0645\u0633\u062c\u062f \u0642\u0628\u0629 \u0627\u0644\u0635\u062e\u0631\u0629","\u0645\u0633\u062c\u062f \u0627\u0644\u0643\u0639\u0628\u0629","\u0627\u0644\u0645\u0633\u062c\u062f \u0627\u0644\u0623\u0645\u0648\u064a","\u0645\u0633\u062c\u062f \u0627\u0644\u0634\u064a\u062e \u0632\u0627\u064a\u062f","\u0645\u0633\u062c\u062f \u0627\u0644\u0642\u0628\u0627\u0621",
															"\u0645\u0633\u062c\u062f \u0628\u0631\u0645\u0646\u063a\u0647\u0627\u0645-\u0628\u0631\u064a\u0637\u0627\u0646\u064a\u0627","\u0627\u0644\u0645\u0633\u062c\u062f \u0627\u0644\u0627\u0632\u0631\u0642-\u062a\u0631\u0643\u064a\u0627","\u0627\u0644\u0645\u0633\u062c\u062f \u0627\u0644\u0643\u0631\u064a\u0633\u062a\u0627\u0644\u064a-\u062a\u0631\u0646\u063a\u0627\u0646\u0648","\u0627\u0644\u0645\u0633\u062c\u062f \u0627\u0644\u0641\u0627\u062a\u062d-\u0627\u0644\u0628\u062d\u0631\u064a\u0646","\u0645\u0633\u062c\u062f \u0641\u064a\u0635\u0644-\u0627\u0644\u0628\u0627\u0643\u0633\u062a\u0627\u0646","\u0645\u0633\u062c\u062f \u062c\u0648\u0628\u064a\u0643 \u062a\u064a\u0628-\u062a\u0631\u0643\u0645\u0627\u0646\u0633\u062a\u0627\u0646","\u0627\u0644\u062c\u0627\u0645\u0639 \u0627\u0644\u0643\u0628\u064a\u0631-\u0627\u0644\u0643\u0648\u064a\u062a",
															"\u0645\u0633\u062c\u062f \u062e\u0627\u0646 \ufefb\u0647\u0648\u0631-\u0627\u0644\u0628\u0627\u0643\u0633\u062a\u0627\u0646","\u0645\u0633\u062c\u062f \u062e\u0627\u0646-\u0627\u0644\u0628\u0627\u0643\u0633\u062a\u0627\u0646","\u0645\u0633\u062c\u062f \u0643\u0648\u0627\u0644\u0627 \u0643\u0627\u0644\u0646\u062c\u0633\u0627\u0631-\u0645\u0627\u0644\u064a\u0632\u064a\u0627","\u0645\u0633\u062c\u062f \u0643\u0648\u0627\u0644\u0627 \u0643\u0627\u0646\u062c\u0633\u0627\u0631-\u0645\u0627\u0644\u064a\u0632\u064a\u0627","\u0645\u0633\u062c\u062f \u0643\u0648\u0627\u0644\u0627 \u0633\u0644\u0627\u0646\u0643\u0648\u0631-\u0645\u0627\u0644\u064a\u0632\u064a\u0627","\u0645\u0633\u062c\u062f \u0645\u0636\u064a\u0642 \u0645\u0627\u0644\u0627\u0643\u0627-\u0645\u0627\u0644\u064a\u0632\u064a\u0627",
															"\u0627\u0644\u0645\u0633\u062c\u062f \u0627\u0644\u0627\u0645\u0648\u064a-\u062f\u0645\u0634\u0642-\u0633\u0648\u0631\u064a\u0627","\u0645\u0633\u062c\u062f \u0627\u0648\u0631\u062a\u0648\u0643\u064a-\u0645\u0636\u064a\u0642 \u0627\u0644\u0628\u0633\u0641\u0648\u0631-\u062a\u0631\u0643\u064a\u0627","\u0645\u0633\u062c\u062f \u0628\u0648\u062a\u0631\u0627\u062c\u0627\u064a\u0627-\u0645\u0627\u0644\u064a\u0632\u064a\u0627","\u0645\u0633\u062c\u062f \u0627\u0644\u0631\u062d\u0645\u0646-\u062d\u0644\u0628-\u0633\u0648\u0631\u064a\u0627","\u0645\u0633\u062c\u062f \u0635\u0627\u0641\u064a\u062f-\u0627\u064a\u0631\u0627\u0646","\u0627\u0644\u0645\u0633\u062c\u062f \u0627\u0644\u0633\u0644\u064a\u0645\u0627\u0646\u064a-\u062a\u0631\u0643\u064a\u0627",
															"\u0645\u0633\u062c\u062f \u0633\u0648\u0646\u063a \u062c\u064a\u0627\u0646\u063a-\u0627\u0644\u0635\u064a\u0646","\u0645\u0633\u062c\u062f \u0632\u0644\u064a\u0637\u0646-\u0644\u064a\u0628\u064a\u0627","\u0645\u0633\u062c\u062f \u0632\u0644\u0641\u0649-\u0633\u0644\u0637\u0646\u0629 \u0639\u064f\u0645\u0627\u0646",
															null
															};
						
		// choice indexes both arrays, so the "id" extra must be in range for them; getExtras must
		// not be null.
		choice = getIntent().getExtras().getInt("id");
		Log.v("click", String.valueOf(choice));
		// Math.random() is in [0,1), so three times it truncates to 0, 1 or 2.
		correct = (int)(3 * Math.random()); //correct index out of 0,1, 2 
		Log.v("msjed", String.valueOf(correct));
		
		//set the masjed image to the image view
		img = (ImageView)findViewById(R.id.imageV); 
		// Shows the picture for choice; the matching name goes on buttons[correct] below.
		img.setImageResource(imageIDs[choice]);
		// The three listeners differ only in the position they compare with correct, which is read
		// at click time.
		buttons[0]= (Button)findViewById(R.id.start);
        buttons[0].setOnClickListener(new View.OnClickListener() 
			{
    	  		public void onClick( View v) {
    	  			if(correct==0)
    	  				onCorrectAnswer();
    	  			else onWrongAnswer();
    	  		}
        	});
        buttons[1]= (Button)findViewById(R.id.stopre);
        buttons[1].setOnClickListener(new View.OnClickListener() 
			{
    	  		public void onClick( View v) {
    	  			if(correct==1)
    	  				onCorrectAnswer();
    	  			else onWrongAnswer();
    	  		}
        	});
        buttons[2]= (Button)findViewById(R.id.playre);
        buttons[2].setOnClickListener(new View.OnClickListener() 
			{
    	  		public void onClick( View v) {
    	  			if(correct==2)
    	  				onCorrectAnswer();
    	  			else onWrongAnswer();
    	  		}
        	});
        // Only this button gets the right name; the loop below fills the other two.
        buttons[correct].setText(masajedNames_ar[choice]);
        // must keep track of the here masajed appearance on the positions 1,2, and 3.
        int nonCorrect[] = new int[3];
        nonCorrect[correct] = choice; // correct masjed position. Always the masjed coorrectIndex should have same index as chosen masjed.
        // mark the remaining positions as not yet filled
        if(correct!=2){
        	nonCorrect[(correct+1)%3] =-1;
        	nonCorrect[(correct+2)%3] =-1;
        	
        }
        else {
        	// With correct at 2, the empty slots are 0 and 1, the same ones (2+1)%3 and (2+2)%3
        	// give.
        	nonCorrect[0] =-1;
        	nonCorrect[1] =-1;
        }
        
        // Example: choice 5 and correct 1 start nonCorrect as [-1,5,-1]; for i=0 a draw of 5 is
        // redrawn and a draw of 3 is kept, then i=2 must avoid both 5 and 3.
        for(int i=0; i<(buttons.length); i++)
        {
        	if(i!=correct)
        	{
    			// Other names are drawn only from indices 0 to 7, whatever choice is.
    			int randomMasjedIndex = (int)(8*Math.random());
        		while((randomMasjedIndex==choice)||(nonCorrect[0]==randomMasjedIndex)||(nonCorrect[1]==randomMasjedIndex)||(nonCorrect[2]==randomMasjedIndex)) // skip the correct answer and masajed already shown
        			randomMasjedIndex = (int)(8*Math.random());
    			// Recorded so the next button's draw is rejected if it repeats this one.
    			nonCorrect[i]=randomMasjedIndex;
    			buttons[i].setText(masajedNames_ar[randomMasjedIndex]);
        	}
        }
	} 
       	
	/**
	 * Returns a prepared player for a raw resource that releases itself once played, or null if
	 * opening or setup throws. The offset and length are needed because the descriptor covers the
	 * packaged file, not just this sound.
	 * The descriptor can be closed once setDataSource has returned.
	 */
	private MediaPlayer load_sound(Resources res, int file_id) {
		// Set to null in every catch branch, so callers must handle a null return.
		MediaPlayer mp;
		try {
	          AssetFileDescriptor openFd;
			// The resource must be stored uncompressed for a file descriptor to be opened on it.
			openFd = res.openRawResourceFd(file_id) ; 
			mp = new MediaPlayer();
		    mp.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(),
		            openFd.getLength());
	          openFd.close();
	          // The stream type must be set before prepare to take effect.
	          mp.setAudioStreamType(AudioManager.STREAM_MUSIC); 
			  mp.prepare();
			  mp.setVolume(1.0f,	1.0f);
			  // The player frees itself after playback ends, so it must not be reused after that;
			  // each answer loads a new one.
			  mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				  public void onCompletion(MediaPlayer p) {
					  p.release();
				  }
			  });
		} 
		catch (IOException e) {mp = null;}
		catch (IllegalArgumentException e) {mp = null;}
		catch (SecurityException e) {mp = null;}
		return mp;
	}
       	
    /**
     * Index of the entry shown, read from the "id" extra in onCreate.
     */
    int choice;
    /**
     * Position of the right answer; the initial 0 is replaced in onCreate before any button can be
     * clicked.
     */
    int correct = 0;    
    
    /**
     * Plays the success sound and closes the quiz.
     */
    void onCorrectAnswer(){
    	// load_sound returns null when the resource cannot be opened or prepared, and start is
    	// then called on null.
    	MediaPlayer player = load_sound(getResources(), R.raw.bravo1); 
		player.start();
		// Runs on the thread that delivered the click and blocks it for 1000 ms; the sound is
		// already started, so it plays during the pause.
		SystemClock.sleep (1000);
		// Closes the quiz after the pause, so the sound started above gets a second to play first.
		finish();
   	}
	
    void onWrongAnswer(){
   		//load and play the wrong answer sound
		MediaPlayer player = load_sound(getResources(), R.raw.wrong); 
		// Only the sound plays; the activity stays open so another button can still be tried.
		player.start();
   	}
}
