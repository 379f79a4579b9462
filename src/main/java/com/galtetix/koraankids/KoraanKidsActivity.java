/*
 * Shows a portrait menu of 32 buttons and opens one of three screens for the tapped button, chosen
 * by the integer "mode" extra. onCreate reads the mode, wires every button to one shared listener
 * and styles them. It then calls parse, which fills names and number from the raw XML resource
 * ayatlist. The listener finds the tapped button's index in bts and uses that same index into
 * names and number, so the XML entries must be in the same order as the buttons. Mode 0 opens
 * AyatViewer, mode 1 PuzzleActivity and mode 2 befor; any other mode does nothing on tap.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class KoraanKidsActivity extends Activity { 
	/**
	 * Text of each ayat element in document order; entry i belongs to bts[i].
	 */
	List<String> names = new ArrayList<String>();
	/**
	 * Integer value of each number element in document order, indexed the same way as names.
	 */
	List<Integer> number = new ArrayList<Integer>();
	/**
	 * Read once in onCreate; the listener branches on 0, 1 and 2.
	 */
	int mode = 0;
	/**
	 * The styling loop and the listener walk all 32 slots, so each slot must be filled before
	 * either runs.
	 */
	Button bts[]=new Button[32];
	TextView record;
	/**
	 * Runs on every return to the foreground, so a new AdManager is built each time and given
	 * R.id.ad_frame.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		new AdManager(this).showAd(R.id.ad_frame, true);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		 // Needs the launching intent to carry extras; if extras exist but lack "mode", getInt
		 // yields 0.
		 mode = getIntent().getExtras().getInt("mode");
		 // Must come before any findViewById call, which looks views up in this layout.
		 setContentView(R.layout.main);
		 record = (TextView) findViewById(R.id.record);
		 record.setTextColor(Color.BLACK);
		 record.setGravity(Gravity.CENTER);
		// Only mode 2 shows the recording prompt. In other modes it is gone and takes no space.
		if(mode==2)
			record.setText("\u062a\u0631\u063a\u0628 \u0628\u0623\u0646 \u062a\u0635\u0628\u062d \u0645\u0624\u0630\u0646\u0627 . \u0633\u062c\u0644 \u0635\u0648\u062a\u0643");
		else
			record.setVisibility(View.GONE);
		 // A button's slot in bts is the index later used for names and number, so reordering
		 // these lines changes which entry each button opens.
		 bts[0] = (Button) findViewById(R.id.ma3oun);
		 bts[0].setOnClickListener(buttonListener);
		 bts[1] = (Button) findViewById(R.id.nasr);
		 bts[1].setOnClickListener(buttonListener);
		 bts[2] = (Button) findViewById(R.id.alnas);
		 bts[2].setOnClickListener(buttonListener);
		 bts[3] = (Button) findViewById(R.id.masad);
		 bts[3].setOnClickListener(buttonListener);
		 bts[4] = (Button) findViewById(R.id.fati7a);
		 bts[4].setOnClickListener(buttonListener);
		 bts[5] = (Button) findViewById(R.id.fil);
		 bts[5].setOnClickListener(buttonListener);
		 bts[6] = (Button) findViewById(R.id.ikhlas);
		 bts[6].setOnClickListener(buttonListener);
		 bts[7] = (Button) findViewById(R.id.kfiroun);
		 bts[7].setOnClickListener(buttonListener);
		 bts[8] = (Button) findViewById(R.id.kawthar);
		 bts[8].setOnClickListener(buttonListener);
		 bts[9] = (Button) findViewById(R.id.koureish);
		 bts[9].setOnClickListener(buttonListener);
		 bts[10] = (Button) findViewById(R.id.falak);
		 bts[10].setOnClickListener(buttonListener);
		 bts[11] = (Button) findViewById(R.id.koursi);
		 bts[11].setOnClickListener(buttonListener);
		 bts[12] = (Button) findViewById(R.id.alaalaa);
		 bts[12].setOnClickListener(buttonListener);
		 bts[13] = (Button) findViewById(R.id.aladiyat);
		 bts[13].setOnClickListener(buttonListener);
		 bts[14] = (Button) findViewById(R.id.alalaq);
		 bts[14].setOnClickListener(buttonListener);
		 bts[15] = (Button) findViewById(R.id.albalad);
		 bts[15].setOnClickListener(buttonListener);
		 bts[16] = (Button) findViewById(R.id.albayyena);
		 bts[16].setOnClickListener(buttonListener);
		 bts[17] = (Button) findViewById(R.id.albourouj);
		 bts[17].setOnClickListener(buttonListener);
		 bts[18] = (Button) findViewById(R.id.alduha);
		 bts[18].setOnClickListener(buttonListener);
		 bts[19] = (Button) findViewById(R.id.alfajr);
		 bts[19].setOnClickListener(buttonListener);
		 bts[20] = (Button) findViewById(R.id.alghashya);
		 bts[20].setOnClickListener(buttonListener);
		 bts[21] = (Button) findViewById(R.id.allayl);
		 bts[21].setOnClickListener(buttonListener);
		 bts[22] = (Button) findViewById(R.id.alqadr);
		 bts[22].setOnClickListener(buttonListener);
		 bts[23] = (Button) findViewById(R.id.alqaria);
		 bts[23].setOnClickListener(buttonListener);
		 bts[24] = (Button) findViewById(R.id.sun);
		 bts[24].setOnClickListener(buttonListener);
		 bts[25] = (Button) findViewById(R.id.alsharh);
		 bts[25].setOnClickListener(buttonListener);
		 bts[26] = (Button) findViewById(R.id.altakathur);
		 bts[26].setOnClickListener(buttonListener);
		 bts[27] = (Button) findViewById(R.id.altarek);
		 bts[27].setOnClickListener(buttonListener);
		 bts[28] = (Button) findViewById(R.id.alteen);
		 bts[28].setOnClickListener(buttonListener);
		 bts[29] = (Button) findViewById(R.id.alzalzala);
		 bts[29].setOnClickListener(buttonListener);
		 bts[30] = (Button) findViewById(R.id.asr);
		 bts[30].setOnClickListener(buttonListener);
		 bts[31] = (Button) findViewById(R.id.humaza);
		 bts[31].setOnClickListener(buttonListener);
		 
		 // Runs only after every slot is assigned, since it touches all 32.
		 for(int i=0;i<bts.length;i++)
			 {
			 	bts[i].setBackgroundResource(R.drawable.button);
			 	bts[i].setTextColor(Color.WHITE);
			 	bts[i].setTextSize(16f);
			 }
		 // names and number stay empty until this returns.
		 parse("ayatlist");
	}

	/**
	 * Parses raw resource filename as XML and appends, in document order, the text of every ayat
	 * element to names and the integer of every number element to number.
	 */
	void parse(String filename) {
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = builderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		Document document = null;
		try {
			// The raw resource is found by name at runtime; getIdentifier returns 0 when no raw
			// resource has that name.
			document = builder.parse(this.getResources().openRawResource(this.getResources().getIdentifier(filename, "raw", this.getPackageName())));
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// getElementsByTagName matches at any depth, in document order; each element's value is
		// taken from its first child node.
		NodeList nodes = document.getDocumentElement().getElementsByTagName("ayat");
		if (nodes != null && nodes.getLength() > 0) {
			for (int i = 0; i < nodes.getLength(); i++) {
				Element el = (Element) nodes.item(i);
				names.add(el.getFirstChild().getNodeValue());
			}
		}		
		nodes = document.getDocumentElement().getElementsByTagName("number");
		if (nodes != null && nodes.getLength() > 0) {
			for (int i = 0; i < nodes.getLength(); i++) {
				Element el = (Element) nodes.item(i);
				// The text is parsed as a decimal int, so non-numeric content throws
				// NumberFormatException.
				number.add(new Integer(el.getFirstChild().getNodeValue()));
			}
		}
	}
	
	private View.OnClickListener buttonListener = new View.OnClickListener(){		
			
			public void onClick ( View v )
				{ 
					 // Compares by reference to recover the tapped button's index.
					 for(int i = 0; i < bts.length; i++)
					 {
						 if(bts[i]== v)
						 {
								 if(mode==0)
								 {
									 Intent  in = new Intent( KoraanKidsActivity.this, AyatViewer.class);
					    			 in.putExtra("number", number.get(i));
					    			 in.putExtra("name", names.get(i));
									 KoraanKidsActivity.this.startActivity(in);
								 }
								 else if(mode==1)
								 {
									 Intent  in = new Intent( KoraanKidsActivity.this, PuzzleActivity.class);
									 // Math.random() is below 1, so (int)(1*Math.random()) is 0
									 // and rand is 1.
									 int rand = (int)(1*Math.random()) + 1;
									 Log.v(names.get(i)+" Button",""+rand);
									 int c=0;
									 for (int t=1 ; t <30 ; t++)
							        {
							        	// Checks drawables named, for an entry called x, x_1_1,
							        	// x_2_1 and so on up to x_29_1, counting the ones that
							        	// exist.
							        	int resID = getResources().getIdentifier(names.get(i)+"_"+t+"_"+1 , "drawable",getPackageName());
							        	if (resID!= 0)
							        		c++;
							        	if(c==rand)
							        	{
							        		// When the count reaches rand, bayt is t-1: if x_1_1
							        		// and x_2_1 are missing and x_3_1 exists, bayt is 2.
							        		in.putExtra("bayt", t-1);
							        		in.putExtra("soura", names.get(i));
							        		break;
							        	}
							        }	
								 	// Starts even when no drawable matched, in which case the
								 	// intent carries neither bayt nor soura.
								 	KoraanKidsActivity.this.startActivity(in);
								 }
								else if(mode==2)
								{
									 Intent  in = new Intent( KoraanKidsActivity.this, befor.class);
					    			 in.putExtra("number", number.get(i));
					    			 in.putExtra("name", names.get(i));
									 KoraanKidsActivity.this.startActivity(in);
								}
						 }
					}
				} 
		};
}
