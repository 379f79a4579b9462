/*
 * Opens the list of other apps from the home screen and checks where a tapped row sends the user.
 * One test expects a market link, the other turns on activity checking with only a browser
 * registered for the web page and expects that page to be opened instead.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class OtherProgramsTest {
	/**
	 * Clicks the home button and builds the activity from the captured intent, so each test gets a
	 * fresh screen.
	 */
	static OtherPrograms open() {
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		home.findViewById(R.id.other_programs_button).performClick();
		return Robolectric.buildActivity(OtherPrograms.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
	}

	@Test
	public void rowOpensMarket() {
		OtherPrograms p = open();
		p.findViewById(R.id.other_programs_table_row_2).performClick();
		Intent i = Shadows.shadowOf(p).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=com.example.jaweb", i.getDataString());
	}

	@Test
	public void webPageWhenNoMarketApp() {
		OtherPrograms p = open();
		// With activity checking on, startActivity throws when nothing resolves the intent, so an
		// unresolved market link cannot count as opened.
		Shadows.shadowOf(p.getApplication()).checkActivities(true);
		String web = "https://play.google.com/store/apps/details?id=com.example.muslimwoman&hl=en";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the web address is made resolvable; the market link for this row stays unresolved.
		Shadows.shadowOf(p.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		p.findViewById(R.id.other_programs_table_row_4).performClick();
		// The next recorded start must carry the web address.
		assertEquals(web, Shadows.shadowOf(p).getNextStartedActivity().getDataString());
	}
}
