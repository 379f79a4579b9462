/*
 * Opens the Nasr surah viewer from the home screen and checks that its three ayah rows hold
 * decoded images, then that playing all ayat steps through the clips one at a time on the looper
 * clock. open is shared with PuzzleTest: it clicks a view and builds whichever activity class the
 * started intent names.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SurahReadingTest {
	static Activity open(Activity from, int id) {
		from.findViewById(id).performClick();
		Intent next = Shadows.shadowOf(from).getNextStartedActivity();
		// The click must have started an activity, or next is null; the class is read from the
		// intent's component and cast unchecked.
		return Robolectric.buildActivity((Class<? extends Activity>) Shadows.shadowOf(next).getIntentClass(), next).setup().get();
	}

	@Test
	public void nasrShowsItsAyatAndPlaysThemInTurn() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		AyatViewer viewer = (AyatViewer) open(open(home, R.id.souar), R.id.nasr);
		LinearLayout rows = viewer.findViewById(R.id.holder_of_stuff);
		assertEquals(3, rows.getChildCount());
		for (int i = 0; i < 3; i++) {
			// The third child of each row is the ayah image; a bitmap width above 0 shows it was
			// decoded.
			ImageView aya = (ImageView) ((LinearLayout) rows.getChildAt(i)).getChildAt(2);
			assertTrue(((BitmapDrawable) aya.getDrawable()).getBitmap().getWidth() > 0);
		}
		viewer.findViewById(R.id.pall).performClick();
		assertTrue(viewer.mediaPlayer.isPlaying());
		// 1100 ms passes the first 1000 ms clip; playingIndex is then 2 and the next clip is
		// playing.
		Shadows.shadowOf(viewer.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals(2, viewer.playingIndex);
		assertTrue(viewer.mediaPlayer.isPlaying());
		// 2200 ms more covers the remaining clips, after which playingIndex is back at 0.
		Shadows.shadowOf(viewer.getMainLooper()).idleFor(Duration.ofMillis(2200));
		assertEquals(0, viewer.playingIndex);
	}
}
