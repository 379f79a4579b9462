/*
 * Robolectric test that walks from the home screen through two SurahReadingTest.open steps, reco
 * and then fati7a, to a list of seven rows. It opens the recording screen from the third row and
 * runs record, stop and play. It checks that the recitation starts, that the file basharrecord
 * appears in app storage, and that playback reads that file.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ChildRecordTest {
	@Test
	public void recordsTheChildBesideTheAyaAndPlaysItBack() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		befor list = (befor) SurahReadingTest.open(SurahReadingTest.open(home, R.id.reco), R.id.fati7a);
		LinearLayout rows = list.findViewById(R.id.holder_of_stuff2);
		assertEquals(7, rows.getChildCount());
		((LinearLayout) rows.getChildAt(2)).getChildAt(0).performClick();
		childrecord rec = (childrecord) Robolectric.buildActivity(childrecord.class,
				Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
		assertNotNull(((ImageView) rec.findViewById(R.id.aya_image)).getDrawable());
		assertTrue(rec.player.isPlaying());
		rec.findViewById(R.id.record_button).performClick();
		assertNotNull(rec.recorder);
		File out = new File(rec.getFilesDir(), "basharrecord");
		// The file exists as soon as recording starts because childrecord opens a FileOutputStream
		// on it.
		assertTrue(out.exists());
		rec.findViewById(R.id.stop_button).performClick();
		rec.findViewById(R.id.play_button).performClick();
		assertTrue(rec.player.isPlaying());
		assertEquals(DataSource.toDataSource(out.getAbsolutePath()), Shadows.shadowOf(rec.player).getDataSource());
	}
}
