/*
 * Robolectric tests of AdManager on the home activity. Banners are added to the ad_frame
 * FrameLayout, and the test reads back the last child to check its unit id. Pop-ups are dialogs
 * whose message the test reads. Both kinds flip a flag on each call, so successive calls
 * alternate. The main looper is idled after each pop-up so that anything posted for the dialog
 * runs before it is read.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
	@Test
	public void popUpsAlternateTheirUnitIdAndChooseTheBanners() {
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		AdManager ads = new AdManager(home);
		String admobId = home.getString(R.string.admob_id);
		// Setting up the home activity already places a banner, so the frame holds one before any
		// call here.
		assertEquals("ca-app-pub-0000000000000000/0000000001", lastBanner(home).getAdUnitId());

		ads.showPopUp();
		ShadowLooper.idleMainLooper();
		assertEquals("ca-app-pub-0000000000000000/0000000003", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(true, ads.getPopUpBool());
		ads.showAd(R.id.ad_frame, true);
		assertEquals(admobId, lastBanner(home).getAdUnitId());
		ads.showAd(R.id.ad_frame, false);
		assertEquals("ca-app-pub-0000000000000000/0000000002", lastBanner(home).getAdUnitId());

		ads.showPopUp();
		ShadowLooper.idleMainLooper();
		assertEquals(admobId, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(false, ads.getPopUpBool());
	}

	@Test
	public void everyBannerFlipsTheBannerFlag() {
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		AdManager ads = new AdManager(home);
		boolean before = ads.getBannerBool();
		ads.showAd(R.id.ad_frame, true);
		assertEquals(!before, ads.getBannerBool());
		ads.showAd(R.id.ad_frame, false);
		assertEquals(before, ads.getBannerBool());
	}

	@Test
	public void aResumeReplacesTheBanner() {
		// Pausing then resuming runs the activity's onResume again, and a child count of one shows
		// that the new banner replaced the old one instead of stacking on it.
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().pause().resume().get();
		assertEquals(1, ((FrameLayout) home.findViewById(R.id.ad_frame)).getChildCount());
	}

	/**
	 * Banners are appended to the frame, so the newest one is its last child.
	 */
	static AdView lastBanner(Activity activity) {
		FrameLayout frame = (FrameLayout) activity.findViewById(R.id.ad_frame);
		return (AdView) frame.getChildAt(frame.getChildCount() - 1);
	}
}
