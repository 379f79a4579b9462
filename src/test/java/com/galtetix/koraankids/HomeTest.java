package com.galtetix.koraankids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Test
	public void everySectionButtonOpensItsScreen() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		FPageActivity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		// Each pair is a button id and the activity class its click must start; the classes are
		// cast for buildActivity.
		Object[][] buttons = { { R.id.souar, KoraanKidsActivity.class }, { R.id.reco, KoraanKidsActivity.class },
				{ R.id.games, games.class }, { R.id.stry, stories.class }, { R.id.anasheed, SoundsStream.class },
				{ R.id.quran_live_radio_button, QuranLiveRadio.class }, { R.id.supplications_button, SupplicationsTable.class },
				{ R.id.prayer_howto_button, Salawat.class }, { R.id.qibla_direction_button, Compass.class },
				{ R.id.islamic_wallpapers_button, Wallpapers_gridview.class }, { R.id.eid_topics_button, EidListView.class },
				{ R.id.other_programs_button, OtherPrograms.class } };
		for (Object[] button : buttons) {
			home.findViewById((Integer) button[0]).performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(((Class<?>) button[1]).getName(), next.getComponent().getClassName());
			// Building each started screen checks that it can be set up from the intent that home
			// sends.
			Robolectric.buildActivity((Class<? extends android.app.Activity>) button[1], next).setup();
		}
	}

	@Test
	public void backAsksForARatingOnceItIsGiven() {
		FPageActivity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The main looper is idled after the click, so the click's result is in place before the
		// preference and the intent are read.
		ShadowLooper.idleMainLooper();
		assertEquals(1, home.getSharedPreferences("KoraanKidsnonefree", 0).getInt("rate", 0));
		Intent market = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.example.muslimkid", market.getDataString());
		// After a rating, the first back keeps the activity open; a second back, with rate now 1,
		// finishes it.
		assertFalse(home.isFinishing());

		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}

	@Test
	public void okOpensTheWebStorePageWhenNoMarketApp() {
		FPageActivity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		// With checkActivities on, starting an intent that nothing resolves fails. The market
		// intent then has no handler, and only the registered browser entry resolves the web
		// address.
		shadowOf(home.getApplication()).checkActivities(true);
		String web = "https://play.google.com/store/apps/details?id=com.example.muslimkid";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void noThanksLeavesWithoutRating() {
		FPageActivity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(home.isFinishing());
		// Declining finishes at once and leaves rate unset, so the default 0 comes back.
		assertEquals(0, home.getSharedPreferences("KoraanKidsnonefree", 0).getInt("rate", 0));
	}
}
