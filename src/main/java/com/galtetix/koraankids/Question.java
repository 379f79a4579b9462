/*
 * Runs one multiple-choice question loaded from the raw XML resource quest. The item number comes
 * as the int extra "id", its text becomes the window title, and three buttons show its choices.
 * load_questions must run before the id lookups, because it fills the questions, choices and
 * answers lists that onCreate indexes. Each button compares its own index with correct and calls
 * onCorrectAnswer or onWrongAnswer, which both play a raw sound through load_sound.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Three-button quiz. correct is the index of the right button: onCorrectAnswer plays a sound and
 * closes the screen, onWrongAnswer plays a sound and stays.
 */
public class Question extends Activity{
	ImageView img ;
	Button []buttons;
	int correct;
	@Override
	protected void onResume() {
		super.onResume();
		new AdManager(this).showAd(R.id.ad_frame, true);
	}
	public Question() 
	{
		// The buttons array is sized here, before onCreate fills its three slots from the layout.
		buttons = new Button[3];
		correct=0;
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.masjedquiz);

		load_questions("quest");
		// Bundle.getInt returns 0 when "id" is absent, so a launch without it shows the first
		// question.
		int id = getIntent().getExtras().getInt("id");
		setTitle(questions.get(id));

		// The "id" item's answer names the one button that leads to onCorrectAnswer().
		correct = answers.get(id);

		buttons[0] = (Button) findViewById(R.id.start);

		


		buttons[0].setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				if(correct == 0)
				{
					onCorrectAnswer();
				}
				else
					onWrongAnswer();
			}
		});
		buttons[1] = (Button) findViewById(R.id.stopre);

		buttons[1].setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				if(correct == 1)
					onCorrectAnswer();
				else
					onWrongAnswer();
			}
		});
		buttons[2] = (Button) findViewById(R.id.playre);

		buttons[2].setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				if(correct == 2)
					onCorrectAnswer();
				else
					onWrongAnswer();
			}
		});
		// Choices are stored flat, three per question, so question id owns indexes 3*id to 3*id+2.
		// For id 2, the buttons get choices 6, 7 and 8.
		for (int i = 0; i < 3; i++)
			buttons[i].setText(choices.get(3 * id + i));
	}
	List<String> questions = new ArrayList<String>();
	List<String> choices = new ArrayList<String>();
	List<Integer> answers = new ArrayList<Integer>();
	void load_questions(String file)
	{
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();

		DocumentBuilder builder = null;
		try {
			builder = builderFactory.newDocumentBuilder();

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		Document document = null;
		try {
			document = builder.parse(getResources().openRawResource(getResources().getIdentifier(file, "raw", getPackageName())));
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
        org.w3c.dom.Element rootElement = document.getDocumentElement();
        
     
        // getElementsByTagName collects matching elements at any depth in document order. So the
        // nth question, the nth answer and the nth group of three choices belong together only by
        // their order in the file.
        NodeList nodes = rootElement.getElementsByTagName("question");
        if(nodes != null && nodes.getLength() > 0) {
            org.w3c.dom.Element el = null;
            for(int i = 0 ; i < nodes.getLength();i++) {
                el = (org.w3c.dom.Element)nodes.item(i);
                // Takes the element's first child node, its text, as the question string.
                questions .add( el.getFirstChild().getNodeValue());
            }
        }
        nodes = rootElement.getElementsByTagName("choice");
        if(nodes != null && nodes.getLength() > 0) {
            org.w3c.dom.Element el = null;
            for(int i = 0 ; i < nodes.getLength();i++) {
                el = (org.w3c.dom.Element)nodes.item(i);
                choices .add( el.getFirstChild().getNodeValue());
            }
        }
        nodes = rootElement.getElementsByTagName("answer");
        if(nodes != null && nodes.getLength() > 0) {
            org.w3c.dom.Element el = null;
            for(int i = 0 ; i < nodes.getLength();i++) {
                el = (org.w3c.dom.Element)nodes.item(i);
                // The answer text is parsed as a decimal integer. Only 0, 1 or 2 match a button
                // index in onCreate, and any other value makes every button a wrong answer.
                answers.add( new Integer(el.getFirstChild().getNodeValue()));
            }
        }
	}
	/**
	 * Returns a prepared player at full volume that releases itself once played, or null if
	 * opening or preparing fails.
	 */
	private MediaPlayer load_sound(Resources res,int file_id)
	{
		MediaPlayer player;

		try {

			AssetFileDescriptor afd = res.openRawResourceFd(file_id);
		    player = new MediaPlayer();
            // The player reads the raw resource through the descriptor's offset and length, so afd
            // can be closed once the source is set.
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),afd.getLength());
            afd.close();
		    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		    player.prepare();
		    player.setVolume(1.0f, 1.0f);
		    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
		    	@Override
		    	public void onCompletion(MediaPlayer mp) {
		    		// Frees the player after it plays once, so each call to load_sound creates a
		    		// new player.
		    		mp.release();
		    	}
		    });

 		}

		catch (IOException |IllegalArgumentException|SecurityException    e1)
		{
			// Any of the three caught failures returns null instead of a player.
			player = null;
		}
		  
		return player;
	}
	void onCorrectAnswer()
	{
		MediaPlayer player = load_sound(getResources(),R.raw.bravo1);

		player.start();
		// Blocks the UI thread for 1000 ms while the sound keeps playing on the player, then
		// closes the screen.
		SystemClock.sleep(1000);
		finish();
	}
	void onWrongAnswer()
	{
		MediaPlayer player = load_sound(getResources(),R.raw.wrong);
		// The screen stays open so another button can be tried, and each wrong tap creates a fresh
		// player.
		player.start();
	}

}
