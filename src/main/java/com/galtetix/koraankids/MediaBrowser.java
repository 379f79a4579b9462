package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the episodes of one category picked on the previous screen and opens the tapped one in
 * WebPageViewer. The category key decides both which rows are listed and which asset file family a
 * tap resolves to, so the two must stay in step.
 */
public class MediaBrowser extends Activity {

	/**
	 * List view from the mediabrowser layout. onCreate assigns it and gives it both the click
	 * listener and the adapter.
	 */
	ListView lst;
	/**
	 * Category key received from the launching screen under an extra of the same name. It is set
	 * once in onCreate and read again on every tap, so the list contents and the asset URL family
	 * both come from this one value.
	 */
	String name_of_clicked_button_in_FPageActivity;
	/**
	 * Backing list handed to the adapter. Rows appended through adapter.add land here in call
	 * order, and a row's index in this list is the pos that the click listener later receives.
	 */
	List<String> model = new ArrayList<String>();
	/**
	 * Stays null until onCreate builds it over model. Nothing reads it before then.
	 */
	ArrayAdapter<String> adapter = null;
	List<String> files = new ArrayList<String>();
	int np = 1;
	String nps = "";

	@Override
	protected void onResume() {
		// The platform requires this superclass call in onResume and throws at runtime if it is
		// skipped.
		super.onResume();
		
		// Runs on every return to the foreground, not only on the first start, so an ad is
		// requested again after each pause. It passes the ad_frame view id from the mediabrowser
		// layout, which is already inflated because onCreate always runs before the first
		// onResume.
		new AdManager(MediaBrowser.this).showAd(R.id.ad_frame, true);
	}

	/**
	 * Builds the screen in a fixed order: inflate the layout, set the window flags and
	 * orientation, wire the list to its listener and adapter, then read the category key and
	 * append that category's rows.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before the findViewById call below, which returns null until the layout is
		// inflated.
		setContentView(R.layout.mediabrowser);
		// Marks the window fullscreen, hiding the status bar while this screen is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Sizes the window to the full display width and height in pixels, as read from the
		// default display at creation time.
		getWindow().setLayout(getWindowManager().getDefaultDisplay().getWidth(),
				getWindowManager().getDefaultDisplay().getHeight());
		// Keeps this screen in portrait whatever way the device is held.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// The id listView1 must exist in the mediabrowser layout, or lst is null and the next call
		// throws.
		lst = (ListView) findViewById(R.id.listView1);
		
		// Set onItemClickListener on the ListView
		lst.setOnItemClickListener(mediaItemClickListener);
		
		// Create an ArrayAdapter that makes the Strings added below
		// appear in the ListView
		adapter = new ArrayAdapter<String>(this, R.layout.list_item, model);

		// The adapter is attached while model is still empty. Each adapter.add below notifies the
		// list view by default, so rows appear without an explicit refresh call.
		lst.setAdapter(adapter);

		// The launching Intent must carry this extra. Every category check below calls
		// equalsIgnoreCase on the value, so a missing extra (null) would throw a
		// NullPointerException before any row is added.
		name_of_clicked_button_in_FPageActivity = getIntent().getStringExtra(
				"name_of_clicked_button_in_FPageActivity");
		// Logs the received key at debug level, so the chosen category can be checked in logcat.
		Log.d(" name_of_clicked_button_in_FPageActivity",
				name_of_clicked_button_in_FPageActivity);

		// The four category checks are separate ifs, not else-if, but the keys all differ, so at
		// most one branch adds rows. Matching ignores case, so a key such as Wisdom_Button selects
		// the same branch. An unrecognised key leaves the list empty, and with no rows there is
		// nothing to tap.
		if (name_of_clicked_button_in_FPageActivity
				.equalsIgnoreCase("stories_of_prophets_button")) {

			// Prophet-story rows: 26 in all, taking positions 0 to 25. A tap on position p opens
			// asset lp.html, so this first row opens l0.html and the last row opens l25.html. The
			// text is for display only and the click handler never reads it, so spacing
			// differences between similar rows change only how they look.
			adapter.add("\u0622\u062f\u0645" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0623\u0648\u0644");
			adapter.add("\u0622\u062f\u0645" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0646\u064a");

			adapter.add("\u0623\u064a\u0648\u0628" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0623\u0648\u0644");
			adapter.add("\u0623\u064a\u0648\u0628" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0646\u064a");

			adapter.add("\u062f\u0627\u0648\u0648\u062f" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0623\u0648\u0644");
			adapter.add("\u062f\u0627\u0648\u0648\u062f" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0646\u064a");

			// Inserting or removing a row anywhere in this branch shifts every later row by one,
			// making each of them open the neighbouring file in the l0 to l25 sequence.
			adapter.add("\u0645\u062d\u0645\u062f  \u0635\u0644\u0649"
					+ " " + "\u0639\u0644\u064a\u0647" + " " + "\u0648"
					+ " " + "\u0633\u0644\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0623\u0648\u0644");
			adapter.add("\u0645\u062d\u0645\u062f  \u0635\u0644\u0649"
					+ " " + "\u0639\u0644\u064a\u0647" + " " + "\u0648"
					+ " " + "\u0633\u0644\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0646\u064a");
			adapter.add("\u0645\u062d\u0645\u062f" + " " + "\u0635\u0644\u0649"
					+ " " + "\u0639\u0644\u064a\u0647" + " " + "\u0648"
					+ " " + "\u0633\u0644\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0644\u062b");
			adapter.add("\u0645\u062d\u0645\u062f" + " " + "\u0635\u0644\u0649"
					+ " " + "\u0639\u0644\u064a\u0647" + " " + "\u0648"
					+ " " + "\u0633\u0644\u0645" + "  " + "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0631\u0627\u0628\u0639");
			adapter.add("\u0645\u062d\u0645\u062f" + " " + "\u0635\u0644\u0649"
					+ " " + "\u0639\u0644\u064a\u0647" + " " + "\u0648"
					+ " " + "\u0633\u0644\u0645" + "  " + "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062e\u0627\u0645\u0633");
			adapter.add("\u0645\u062d\u0645\u062f" + " " + "\u0635\u0644\u0649"
					+ " " + "\u0639\u0644\u064a\u0647" + " " + "\u0648"
					+ " " + "\u0633\u0644\u0645" + "  " + "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0633\u0627\u062f\u0633");

			adapter.add("\u0645\u0648\u0633\u0649" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0623\u0648\u0644");
			adapter.add("\u0645\u0648\u0633\u0649" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0646\u064a");

			adapter.add("\u0646\u0648\u062d" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0623\u0648\u0644");
			adapter.add("\u0646\u0648\u062d" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0646\u064a");

			adapter.add("\u0633\u0644\u064a\u0645\u0627\u0646" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0623\u0648\u0644");
			adapter.add("\u0633\u0644\u064a\u0645\u0627\u0646" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0646\u064a");
			adapter.add("\u0633\u0644\u064a\u0645\u0627\u0646" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645 " + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0644\u062b");
			adapter.add("\u0633\u0644\u064a\u0645\u0627\u0646" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645 " + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0631\u0627\u0628\u0639");

			adapter.add("\u064a\u0648\u0646\u0633" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0623\u0648\u0644");
			adapter.add("\u064a\u0648\u0646\u0633" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0646\u064a");

			adapter.add("\u064a\u0648\u0633\u0641" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0623\u0648\u0644");
			adapter.add("\u064a\u0648\u0633\u0641" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0646\u064a");

			adapter.add("\u0632\u0643\u0631\u064a\u0627" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0623\u0648\u0644");
			adapter.add("\u0632\u0643\u0631\u064a\u0627" + " "
					+ "\u0639\u0644\u064a\u0647" + " "
					+ "\u0627\u0644\u0633\u0644\u0627\u0645" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0646\u064a");

		}
		// Companion rows: 19 in all, at positions 0 to 18, opening companion-movie-0.html through
		// companion-movie-18.html in the order they are added.
		if (name_of_clicked_button_in_FPageActivity
				.equalsIgnoreCase("companions_lives_button")) {

			adapter.add("\u0627\u0644\u062e\u0644\u064a\u0641\u0629" + " "
					+ "\u0627\u0628\u0648" + " "
					+ "\u0628\u064e\u0643\u0652\u0631" + " "
					+ "\u0627\u0644\u0635\u062f\u064a\u0642" + " "
					+ "-" + " " + "\u0627\u0644\u062c\u0632\u0621"
					+ " " + "\u0627\u0644\u0623\u0648\u0644");
			adapter.add("\u0627\u0644\u062e\u0644\u064a\u0641\u0629" + " "
					+ "\u0627\u0628\u0648" + " "
					+ "\u0628\u064e\u0643\u0652\u0631" + " "
					+ "\u0627\u0644\u0635\u062f\u064a\u0642" + " "
					+ "-" + " " + "\u0627\u0644\u062c\u0632\u0621"
					+ " " + "\u0627\u0644\u062b\u0627\u0646\u064a");

			adapter.add("\u0627\u0644\u062e\u0644\u064a\u0641\u0629" + " "
					+ "\u0627\u0628\u0648" + " "
					+ "\u0628\u064e\u0643\u0652\u0631" + " "
					+ "\u0627\u0644\u0635\u062f\u064a\u0642" + " "
					+ "-" + " " + "\u0627\u0644\u062c\u0632\u0621"
					+ " " + "\u0627\u0644\u062b\u0627\u0644\u062b");

			adapter.add("\u0627\u0644\u062e\u0644\u064a\u0641\u0629" + " "
					+ "\u0627\u0644\u0641\u0627\u0631\u0648\u0642" + " "
					+ "\u0639\u064f\u0645\u064e\u0631"
					+ " "
					+ "\u0628\u0646"
					+ " "
					+ "\u0627\u0644\u062e\u064e\u0637\u0651\u064e\u0627\u0628"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0623\u0648\u0644");
			adapter.add("\u0627\u0644\u062e\u0644\u064a\u0641\u0629" + " "
					+ "\u0627\u0644\u0641\u0627\u0631\u0648\u0642" + " "
					+ "\u0639\u064f\u0645\u064e\u0631"
					+ " "
					+ "\u0628\u0646"
					+ " "
					+ "\u0627\u0644\u062e\u064e\u0637\u0651\u064e\u0627\u0628"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0646\u064a");
			adapter.add("\u0627\u0644\u062e\u0644\u064a\u0641\u0629" + " "
					+ "\u0627\u0644\u0641\u0627\u0631\u0648\u0642" + " "
					+ "\u0639\u064f\u0645\u064e\u0631"
					+ " "
					+ "\u0628\u0646"
					+ " "
					+ "\u0627\u0644\u062e\u064e\u0637\u0651\u064e\u0627\u0628"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0644\u062b");
			adapter.add("\u0627\u0644\u062e\u0644\u064a\u0641\u0629" + " "
					+ "\u0627\u0644\u0641\u0627\u0631\u0648\u0642" + " "
					+ "\u0639\u064f\u0645\u064e\u0631"
					+ " "
					+ "\u0628\u0646"
					+ " "
					+ "\u0627\u0644\u062e\u064e\u0637\u0651\u064e\u0627\u0628"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0631\u0627\u0628\u0639");

			adapter.add("\u0627\u0644\u062e\u0644\u064a\u0641\u0629"
					+ " " + "\u0639\u062b\u0645\u0627\u0646" + " "
					+ "\u0628\u0646" + " "
					+ "\u0639\u0641\u0651\u064e\u0627\u0646" + " "
					+ "-" + " " + "\u0627\u0644\u062c\u0632\u0621"
					+ " " + "\u0627\u0644\u0623\u0648\u0644");
			adapter.add("\u0627\u0644\u062e\u0644\u064a\u0641\u0629"
					+ " " + "\u0639\u062b\u0645\u0627\u0646" + " "
					+ "\u0628\u0646" + " "
					+ "\u0639\u0641\u0651\u064e\u0627\u0646" + " "
					+ "-" + " " + "\u0627\u0644\u062c\u0632\u0621"
					+ " " + "\u0627\u0644\u062b\u0627\u0646\u064a");
			adapter.add("\u0627\u0644\u062e\u0644\u064a\u0641\u0629"
					+ "  " + "\u0639\u062b\u0645\u0627\u0646" + " "
					+ "\u0628\u0646" + " "
					+ "\u0639\u0641\u0651\u064e\u0627\u0646" + " "
					+ "-" + " " + "\u0627\u0644\u062c\u0632\u0621"
					+ " " + "\u0627\u0644\u062b\u0627\u0644\u062b");
			adapter.add("\u0627\u0644\u062e\u0644\u064a\u0641\u0629"
					+ " " + "\u0639\u062b\u0645\u0627\u0646" + " "
					+ "\u0628\u0646" + " "
					+ "\u0639\u0641\u0651\u064e\u0627\u0646" + " "
					+ "-" + " " + "\u0627\u0644\u062c\u0632\u0621"
					+ " " + "\u0627\u0644\u0631\u0627\u0628\u0639");

			adapter.add("\u0627\u0644\u062e\u0644\u064a\u0641\u0629"
					+ " "
					+ "\u0639\u0644\u064a"
					+ " "
					+ "\u0628\u0646"
					+ " "
					+ "\u0623\u0628\u064a"
					+ " "
					+ "\u0637\u0627\u0644\u0628,"
					+ " "
					+ "\u0643\u0631\u0645"
					+ " "
					+ "\u0627\u0644\u0644\u0647"
					+ " "
					+ "\u0648\u062c\u0647\u0647"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0623\u0648\u0644");
			adapter.add("\u0627\u0644\u062e\u0644\u064a\u0641\u0629"
					+ " "
					+ "\u0639\u0644\u064a"
					+ " "
					+ "\u0628\u0646"
					+ " "
					+ "\u0623\u0628\u064a"
					+ " "
					+ "\u0637\u0627\u0644\u0628,"
					+ " "
					+ "\u0643\u0631\u0645"
					+ " "
					+ "\u0627\u0644\u0644\u0647"
					+ " "
					+ "\u0648\u062c\u0647\u0647"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0646\u064a");
			adapter.add("\u0627\u0644\u062e\u0644\u064a\u0641\u0629"
					+ " "
					+ "\u0639\u0644\u064a"
					+ " "
					+ "\u0628\u0646"
					+ " "
					+ "\u0623\u0628\u064a"
					+ " "
					+ "\u0637\u0627\u0644\u0628,"
					+ " "
					+ "\u0643\u0631\u0645"
					+ " "
					+ "\u0627\u0644\u0644\u0647"
					+ " "
					+ "\u0648\u062c\u0647\u0647"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0644\u062b");

			adapter.add("\u0627\u0644\u0635\u0651\u064e\u062d\u0627\u0628\u064a"
					+ " "
					+ "\u0627\u0644\u062c\u0644\u064a\u0644"
					+ " "
					+ "\u0633\u064e\u0639\u0652\u062f"
					+ " "
					+ "\u0628\u0646"
					+ " "
					+ "\u0623\u0628\u064a"
					+ " "
					+ "\u0648\u064e\u0642\u0651\u064e\u0627\u0633"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\ufef7\u0648\u0644");
			adapter.add("\u0627\u0644\u0635\u0651\u064e\u062d\u0627\u0628\u064a"
					+ " "
					+ "\u0627\u0644\u062c\u0644\u064a\u0644"
					+ " "
					+ "\u0633\u064e\u0639\u0652\u062f"
					+ " "
					+ "\u0628\u0646"
					+ " "
					+ "\u0623\u0628\u064a"
					+ " "
					+ "\u0648\u064e\u0642\u0651\u064e\u0627\u0633"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0646\u064a");

			adapter.add("\u0627\u0644\u0635\u062d\u0627\u0628\u064a"
					+ " "
					+ "\u0639\u0628\u062f"
					+ " "
					+ "\u0627\u0644\u0631\u062d\u0645\u0646"
					+ " "
					+ "\u0628\u0646"
					+ " "
					+ "\u0639\u064e\u0648\u0652\u0641"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u0623\u0648\u0644");
			adapter.add("\u0627\u0644\u0635\u062d\u0627\u0628\u064a"
					+ " "
					+ "\u0639\u0628\u062f"
					+ " "
					+ "\u0627\u0644\u0631\u062d\u0645\u0646"
					+ " "
					+ "\u0628\u0646"
					+ " "
					+ "\u0639\u064e\u0648\u0652\u0641"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062c\u0632\u0621" + " "
					+ "\u0627\u0644\u062b\u0627\u0646\u064a");

			// Position 18, the last companion row, opens companion-movie-18.html. It ends without
			// the two trailing segments that the other rows in this branch share, which affects
			// only its displayed text.
			adapter.add("\u0627\u0644\u0635\u062d\u0627\u0628\u064a"
					+ " "
					+ "\u0639\u064f\u0642\u0628\u0629"
					+ " "
					+ "\u0628\u0646"
					+ " "
					+ "\u0646\u0627\u0641\u0639"
					+ " "
					+ "\u0641\u0627\u062a\u062d"
					+ " "
					+ "\u0627\u0644\u0645\u063a\u0631\u0628");

		}
		// Hero rows: six in all, at positions 0 to 5, opening islam-hero-movie-0.html through
		// islam-hero-movie-5.html.
		if (name_of_clicked_button_in_FPageActivity
				.equalsIgnoreCase("islam_heroes_button")) {

			// The leading space inside this first literal shows up only in the displayed text.
			// File lookup uses the row position, 0, not the string.
			adapter.add(" \u0627\u0644\u0633\u0644\u0637\u0627\u0646" + " "
					+ "\u0633\u064a\u0641" + " "
					+ "\u0627\u0644\u062f\u064a\u0646" + " "
					+ "\u0642\u0637\u0632");

			adapter.add("\u0627\u0644\u0633\u064f\u0644\u0637\u0627\u0646"
					+ " " + "\u0635\u0644\u0627\u062d"
					+ " " + "\u0627\u0644\u062f\u064a\u0646"
					+ " " + "\u0627\u0644\u0623\u064a\u0648\u0628\u064a");

			adapter.add("\u0627\u0644\u0642\u0627\u0626\u062f"
					+ " " + "\u0637\u0627\u0631\u0642"
					+ " " + "\u0628\u0646" + " "
					+ "\u0632\u064a\u0627\u062f" + " " + ","
					+ " " + "\u0641\u0627\u062a\u062d"
					+ " " + "\u0627\u0644\u0627\u0646\u062f\u0644\u0633");

			adapter.add("\u0627\u0644\u0633\u0644\u0637\u0627\u0646"
					+ " " + "\u0627\u0644\u0639\u064f\u062b\u0645\u0627\u0646\u064a"
					+ " " + "\u0645\u062d\u0645\u062f"
					+ " " + "\u0627\u0644\u0641\u0627\u062a\u062d\u002e"
					+ " "
					+ "\u0641\u0627\u062a\u062d" + " "
					+ "\u0627\u0644\u0642\u0633\u0637\u0646\u064a\u0646\u064a\u0629"
					+ " " + "\u0627\u0644\u062c\u0632\u0621"
					+ " " + "\u0627\u0644\u0623\u0648\u0644");

			adapter.add("\u0627\u0644\u0633\u0644\u0637\u0627\u0646"
					+ " " + "\u0627\u0644\u0639\u064f\u062b\u0645\u0627\u0646\u064a"
					+ " " + "\u0645\u062d\u0645\u062f"
					+ " " + "\u0627\u0644\u0641\u0627\u062a\u062d\u002e"
					+ " "
					+ "\u0641\u0627\u062a\u062d" + " "
					+ "\u0627\u0644\u0642\u0633\u0637\u0646\u064a\u0646\u064a\u0629"
					+ " " + "\u0627\u0644\u062c\u0632\u0621"
					+ " " + "\u0627\u0644\u062b\u0627\u0646\u064a");

			// Position 5, the last hero row, opens islam-hero-movie-5.html.
			adapter.add("\u0641\u0627\u0631\u0633" + " "
					+ "\u0627\ufef7\u0646\u062f\u0644\u0633");

		}
		// Wisdom rows: two numbered series added back to back, ten rows and then nine, giving 19
		// rows at positions 0 to 18.
		if (name_of_clicked_button_in_FPageActivity
				.equalsIgnoreCase("wisdom_button")) {

			// The digit appended to each title restarts at 1 for each series, but the asset number
			// follows list position. This row, shown with 1, is position 0 and opens
			// wisdom-movie-0.html, and the row shown with 10 is position 9.
			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\ufef9\u0646\u0633\u0627\u0646" + " "
					+ "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062d\u0644\u0642\u0629" + " "
					+ "1");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\ufef9\u0646\u0633\u0627\u0646" + " "
					+ "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062d\u0644\u0642\u0629" + " "
					+ "2");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\ufef9\u0646\u0633\u0627\u0646" + " "
					+ "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062d\u0644\u0642\u0629" + " "
					+ "3");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\ufef9\u0646\u0633\u0627\u0646" + " "
					+ "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062d\u0644\u0642\u0629" + " "
					+ "4");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\ufef9\u0646\u0633\u0627\u0646" + " "
					+ "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062d\u0644\u0642\u0629" + " "
					+ "5");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\ufef9\u0646\u0633\u0627\u0646" + " "
					+ "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062d\u0644\u0642\u0629" + " "
					+ "6");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\ufef9\u0646\u0633\u0627\u0646" + " "
					+ "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062d\u0644\u0642\u0629" + " "
					+ "7");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\ufef9\u0646\u0633\u0627\u0646" + " "
					+ "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062d\u0644\u0642\u0629" + " "
					+ "8");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\ufef9\u0646\u0633\u0627\u0646" + " "
					+ "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062d\u0644\u0642\u0629" + " "
					+ "9");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\ufef9\u0646\u0633\u0627\u0646" + " "
					+ "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " "
					+ "\u0627\u0644\u062d\u0644\u0642\u0629" + " "
					+ "10");

			// The second series starts at position 10. Its row shown with 1 opens
			// wisdom-movie-10.html, and its row shown with 9 opens wisdom-movie-18.html. Changing
			// the digits in the titles does not change which file opens, but reordering the rows
			// does.
			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\u0644\u062d\u064a\u0648\u0627\u0646"
					+ " " + "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " " + "\u0627\u0644\u062d\u0644\u0642\u0629"
					+ " " + "1");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\u0644\u062d\u064a\u0648\u0627\u0646"
					+ " " + "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " " + "\u0627\u0644\u062d\u0644\u0642\u0629"
					+ " " + "2");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\u0644\u062d\u064a\u0648\u0627\u0646"
					+ " " + "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " " + "\u0627\u0644\u062d\u0644\u0642\u0629"
					+ " " + "3");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\u0644\u062d\u064a\u0648\u0627\u0646"
					+ " " + "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " " + "\u0627\u0644\u062d\u0644\u0642\u0629"
					+ " " + "4");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\u0644\u062d\u064a\u0648\u0627\u0646"
					+ " " + "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " " + "\u0627\u0644\u062d\u0644\u0642\u0629"
					+ " " + "5");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\u0644\u062d\u064a\u0648\u0627\u0646"
					+ " " + "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " " + "\u0627\u0644\u062d\u0644\u0642\u0629"
					+ " " + "6");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\u0644\u062d\u064a\u0648\u0627\u0646"
					+ " " + "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " " + "\u0627\u0644\u062d\u0644\u0642\u0629"
					+ " " + "7");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\u0644\u062d\u064a\u0648\u0627\u0646"
					+ " " + "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " " + "\u0627\u0644\u062d\u0644\u0642\u0629"
					+ " " + "8");

			adapter.add("\u0642\u0635\u0635" + " "
					+ "\u0627\u0644\u062d\u064a\u0648\u0627\u0646"
					+ " " + "\u0641\u064a" + " "
					+ "\u0627\u0644\u0642\u0631\u0622\u0646"
					+ " " + "-" + " " + "\u0627\u0644\u062d\u0644\u0642\u0629"
					+ " " + "9");

		}

	}
	
	
	
	/**
	 * Built by a field initializer when the activity object is constructed, so it already exists
	 * when onCreate passes it to the list view. Its body reads the category key only at tap time,
	 * after onCreate has set it.
	 */
	private AdapterView.OnItemClickListener mediaItemClickListener =
		new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				// A new Intent is built on each tap. Only the address extra varies, with the
				// category and the position.
				Intent intent = new Intent(MediaBrowser.this, WebPageViewer.class);
				
				// Uses the same four keys and the same case-insensitive matching as onCreate. The
				// two sets of checks must name the same keys, or a category's rows would start the
				// viewer without an address extra.
				if (name_of_clicked_button_in_FPageActivity.equalsIgnoreCase("stories_of_prophets_button")) {
					intent.putExtra("address", "file:///android_asset/l"+ pos+".html");
				}
				if (name_of_clicked_button_in_FPageActivity.equalsIgnoreCase("companions_lives_button")) {
					intent.putExtra("address", "file:///android_asset/companion-movie-"+ pos+".html");
				}
				if (name_of_clicked_button_in_FPageActivity.equalsIgnoreCase("islam_heroes_button")) {
					intent.putExtra("address", "file:///android_asset/islam-hero-movie-"+ pos+".html");
				}
				if (name_of_clicked_button_in_FPageActivity.equalsIgnoreCase("wisdom_button")) {
					// Positions 0 to 18 map directly to wisdom-movie-0.html through
					// wisdom-movie-18.html, across both title series.
					intent.putExtra("address", "file:///android_asset/wisdom-movie-"+ pos+".html");
				}
				// startActivity runs once per tap. This activity does not call finish, so its
				// category key and list rows are left as they were.
				startActivity(intent);				
			}
		};
		
		
		/**
		 * Does nothing beyond the required superclass call and saves no state on pause. If the
		 * activity is recreated, onCreate reads the category again from the same Intent and
		 * rebuilds the rows.
		 */
		@Override
		public void onPause() {
			super.onPause();
		}

}
