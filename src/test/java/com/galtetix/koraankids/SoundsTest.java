/*
 * Launches the sounds list directly with extras "path" and "back" and checks that tapping the
 * second row, titled Drum, starts the screen's player. The 1000 ms clip with no preparation delay
 * lets playback begin within the click, with no looper idling, and the activity is destroyed at
 * the end.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundsTest {
	@Test
	public void tapPlaysRawTone() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Intent i = new Intent(RuntimeEnvironment.getApplication(), Sounds.class)
				.putExtra("path", "local_sounds").putExtra("back", "islamback");
		ActivityController<Sounds> c = Robolectric.buildActivity(Sounds.class, i).setup();
		Sounds s = c.get();
		ListView l = s.list;
		assertEquals("Drum", l.getAdapter().getItem(1));
		l.performItemClick(l.getAdapter().getView(1, null, l), 1, 1);
		// The check comes right after the click, so playback must have started synchronously.
		assertTrue(s.mp.isPlaying());
		c.destroy();
	}
}
