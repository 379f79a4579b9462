/*
 * Home screen of the app, locked to portrait, where onCreate looks up each button in the fpage
 * layout and gives it a listener that starts one screen, some with extras such as mode, path or
 * back. onResume asks AdManager for an ad in R.id.ad_frame each time the screen comes back into
 * view. The back key is taken over by onKeyDown, which uses a stored flag to decide whether to ask
 * for a rating or to finish.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

/**
 * Home screen with one button per section; the games, prayer and reco buttons call AdManager's showPopUp
 * before opening their screen.
 */
public class FPageActivity extends Activity {
	/**
	 * Filled once in onCreate from the layout; the listeners only start activities and never read
	 * these fields back.
	 */
	Button games, souar, stry, reco;
	Button prayer_howto_button, other_programs_button, anasheed_button,
			supplications_button, qibla_direction_button,
			islamic_wallpapers_button, quran_live_radio_button,
			eid_topics_button;
	/**
	 * Assigned in onKeyDown just before the dialog is built, so it is set by the time the dialog's
	 * Ok listener writes to it.
	 */
	SharedPreferences ratePreferences;

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh AdManager is made on every resume, so showAd runs again each time the user
		// returns from any of the screens started below.
		new AdManager(this).showAd(R.id.ad_frame, true);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.fpage);
		// Only souar is given this asset font; the other buttons keep the layout's typeface.
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/moga.ttf");
		Log.v("id = ", "hewewhqeqhefeqfgASFgas");
		souar = (Button) findViewById(R.id.souar);
		souar.setTypeface(font);
		souar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent mainintent = new Intent(FPageActivity.this, KoraanKidsActivity.class);
				// souar and reco open the same KoraanKidsActivity and differ only in this mode
				// extra, 0 here and 2 for reco.
				mainintent.putExtra("mode", 0);
				FPageActivity.this.startActivity(mainintent);
			}
		});
		games = (Button) findViewById(R.id.games);
		games.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// showPopUp is called first and games is started right after in the same click.
				new AdManager(FPageActivity.this).showPopUp();
				Intent intent1 = new Intent(FPageActivity.this, games.class);
				FPageActivity.this.startActivity(intent1);
			}
		});
		stry = (Button) findViewById(R.id.stry);
		stry.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent mainintent = new Intent(FPageActivity.this,
						stories.class);
				FPageActivity.this.startActivity(mainintent);
			}
		});

		prayer_howto_button = (Button) findViewById(R.id.prayer_howto_button);
		prayer_howto_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AdManager(FPageActivity.this).showPopUp();
				Intent mainintent = new Intent(FPageActivity.this, Salawat.class);
				// Salawat and SoundsStream get different path extras, "anach" here and "anasheed"
				// below, and QuranLiveRadio gets its own path plus a back extra.
				mainintent.putExtra("path", "anach");
				FPageActivity.this.startActivity(mainintent);
			}
		});

		other_programs_button = (Button) findViewById(R.id.other_programs_button);
		other_programs_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent mainintent = new Intent(FPageActivity.this, OtherPrograms.class);
				
				FPageActivity.this.startActivity(mainintent);
			}
		});

		anasheed_button = (Button) findViewById(R.id.anasheed);
		anasheed_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent mainintent = new Intent(FPageActivity.this, SoundsStream.class);
				mainintent.putExtra("path", "anasheed");
				FPageActivity.this.startActivity(mainintent);
			}
		});

		supplications_button = (Button) findViewById(R.id.supplications_button);
		supplications_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent mainintent = new Intent(FPageActivity.this, SupplicationsTable.class);
				FPageActivity.this.startActivity(mainintent);
			}
		});

		qibla_direction_button = (Button) findViewById(R.id.qibla_direction_button);
		qibla_direction_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent mainintent = new Intent(FPageActivity.this, Compass.class);
				FPageActivity.this.startActivity(mainintent);
			}
		});

		islamic_wallpapers_button = (Button) findViewById(R.id.islamic_wallpapers_button);
		islamic_wallpapers_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent mainintent = new Intent(FPageActivity.this, Wallpapers_gridview.class);
				FPageActivity.this.startActivity(mainintent);
			}
		});

		quran_live_radio_button = (Button) findViewById(R.id.quran_live_radio_button);
		quran_live_radio_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent mainintent = new Intent(FPageActivity.this, QuranLiveRadio.class);
				mainintent.putExtra("path", "quran_live_radio");
				// The back extra carries the same name as the drawable Gamer decodes as its
				// background.
				mainintent.putExtra("back", "islamback");
				FPageActivity.this.startActivity(mainintent);
			}
		});
		eid_topics_button = (Button) findViewById(R.id.eid_topics_button);
		eid_topics_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent mainintent = new Intent(FPageActivity.this, EidListView.class);
				FPageActivity.this.startActivity(mainintent);
			}
		});

		reco = (Button) findViewById(R.id.reco);
		reco.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AdManager(FPageActivity.this).showPopUp();
				Intent mainintent = new Intent(FPageActivity.this, KoraanKidsActivity.class);
				// Same target as souar, but with mode 2.
				mainintent.putExtra("mode", 2);
				FPageActivity.this.startActivity(mainintent);
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * The back key is always consumed here, whatever the dialog outcome; every other key goes to
	 * the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// ask once for a rating before leaving
			ratePreferences = getSharedPreferences("KoraanKidsnonefree", MODE_PRIVATE);
			// The flag defaults to 0 when it was never written, so a fresh install asks on the
			// first back press; once Ok has stored 1, back finishes at once.
			int rate = ratePreferences.getInt("rate", 0);
			if (rate == 0) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setTitle("Rate Us!");
				dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// commit writes the flag synchronously, so it is stored before the store
						// screen opens and the prompt is not shown again.
						ratePreferences.edit().putInt("rate", 1).commit();

						// The activity stays open after Ok; the next back press reads rate 1 and
						// goes to the plain finish branch.
						Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.muslimkid"));
						try {
							FPageActivity.this.startActivity(intent1);
						} catch (ActivityNotFoundException e) {
							// no market app installed, fall back to the web store page
							FPageActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.muslimkid")));
						}

					}
				});
				dialog.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// This path stores nothing, so the rate flag stays 0 and the dialog
						// appears again on the next back press.
						FPageActivity.this.finish();
					}

				});
				dialog.setMessage("Rate our app!");
				// show returns at once; the method then reports the key as consumed and the
				// activity stays up until a dialog button is pressed.
				dialog.show();
			} else {
				finish();
			}
			consumed = true;
		} else
			consumed = super.onKeyDown(keyCode, event);

		return consumed;
	}
}
