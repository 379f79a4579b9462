/*
 * Opens the prayer how-to screen from home and checks that every step image in its two series,
 * washing and praying, has a drawable and is laid out as a square exactly as wide as the display.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PrayerTest {
	@Test
	public void stepImagesShownScreenWide() {
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		home.findViewById(R.id.prayer_howto_button).performClick();
		Salawat s = Robolectric.buildActivity(Salawat.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
		// Both width and height of each image are compared with this display width, so every step
		// is a full-width square.
		int w = s.getWindowManager().getDefaultDisplay().getWidth();
		ImageView[][] series = {s.washing_for_prayers_img, s.prayers_howto_img};
		for (ImageView[] steps : series)
			for (ImageView v : steps) {
				assertNotNull(v.getDrawable());
				assertEquals(w, v.getWidth());
				assertEquals(w, v.getHeight());
			}
	}
}
