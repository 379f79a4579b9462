/*
 * Covers the streaming audio screen: the stations list reached from the radio button, an audio
 * story reached from the stories menu, and a stream with a slow preparation. runUntil steps the
 * main looper one task at a time until a condition holds, so work posted from the background
 * updater gets run. Tests that keep a controller destroy the activity in finally, whatever the
 * assertions do.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {
	static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		return Shadows.shadowOf(a).getNextStartedActivity();
	}

	// The updater runs on a background thread: run the main looper's tasks until done, or 10 s pass.
	static void runUntil(BooleanSupplier done) {
		ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
		long end = System.nanoTime() + 10_000_000_000L;
		// When the looper is idle the thread yields so background work can post; otherwise one
		// task runs and the condition is checked again. On timeout it returns silently and the
		// caller's assertion fails.
		while (!done.getAsBoolean() && System.nanoTime() < end)
			if (main.isIdle()) Thread.yield(); else main.runOneTask();
	}

	@Test
	public void audioStoryStreamsAndSeekBarMoves() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		Activity menu = Robolectric.buildActivity(stories.class, click(home, R.id.stry)).setup().get();
		ActivityController<QuranLiveRadio> c =
				Robolectric.buildActivity(QuranLiveRadio.class, click(menu, R.id.islamic_audio_stories_button)).setup();
		QuranLiveRadio r = c.get();
		try {
			ListView l = r.list;
			assertEquals("The Elephant Army", l.getAdapter().getItem(1));
			// The click passes a real row view built by the adapter for position 1.
			l.performItemClick(l.getAdapter().getView(1, null, l), 1, 1);
			runUntil(() -> r.mp.isPlaying());
			assertTrue(r.mp.isPlaying());
			// The player must have been given the story's stream address on the local loopback
			// port.
			assertEquals(DataSource.toDataSource("http://127.0.0.1:8765/audio_stories/elephant.mp3"),
					Shadows.shadowOf(r.mp).getDataSource());
			// the fake clock races ahead of the looper: loop so that the end of the story cannot reset the bar first
			r.mp.setLooping(true);
			runUntil(() -> r.seek.getProgress() > 0);
			assertTrue(r.seek.getProgress() > 0);
		} finally {
			c.destroy();
		}
	}

	@Test
	public void tapReturnsWhileStreamPrepares() {
		// A 100 s stream with a 5000 ms preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 5000));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		ActivityController<QuranLiveRadio> c =
				Robolectric.buildActivity(QuranLiveRadio.class, click(home, R.id.quran_live_radio_button)).setup();
		QuranLiveRadio r = c.get();
		try {
			ListView l = r.list;
			long t = SystemClock.uptimeMillis();
			l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
			// the 5 s preparation must not hold the UI thread; the stream starts once it is ready
			assertTrue(SystemClock.uptimeMillis() - t < 5000);
			// Moving the clock 5 s lets preparation complete; runUntil then runs the posted start.
			ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
			runUntil(() -> r.mp.isPlaying());
			assertTrue(r.mp.isPlaying());
		} finally {
			c.destroy();
		}
	}

	@Test
	public void radioButtonListsStations() {
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		QuranLiveRadio r = Robolectric.buildActivity(QuranLiveRadio.class, click(home, R.id.quran_live_radio_button)).setup().get();
		// No media info is set here because nothing plays; only the two station names are read.
		assertEquals(2, r.list.getCount());
		assertEquals("Quran Radio", r.list.getAdapter().getItem(0));
	}
}
