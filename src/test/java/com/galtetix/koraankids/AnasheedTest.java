/*
 * Robolectric tests of the song list's download-and-play path against a local HTTP server that
 * serves a temporary folder. Setup writes one 3000-byte file under anasheed and opens the list
 * from the home screen. Row 0's file exists there and row 1's does not. Each test taps a row and
 * pumps the main looper until the row's icon leaves the downloading state.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import server.MediaServer;

@RunWith(RobolectricTestRunner.class)
public class AnasheedTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	HttpServer server;
	ActivityController<SoundsStream> c;
	SoundsStream s;

	@Before
	public void open() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		File dir = tmp.newFolder("anasheed");
		Files.write(new File(dir, "tala_al_badru.mp3").toPath(), new byte[3000]);
		// The server is given tmp's root, the parent of the anasheed folder, on port 8765.
		server = MediaServer.start(8765, tmp.getRoot());
		FPageActivity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		home.findViewById(R.id.anasheed).performClick();
		Intent i = Shadows.shadowOf(home).getNextStartedActivity();
		c = Robolectric.buildActivity(SoundsStream.class, i).setup();
		s = c.get();
		assertEquals(3, s.list.getCount());
	}

	@After
	public void close() {
		server.stop(0);
		// Stopping the server with no delay and destroying the activity keep one test's server and
		// player from carrying into the next.
		c.destroy();
	}

	void tapAndWait(int pos) throws Exception {
		ListView l = s.list;
		l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos);
		// Sleeping while the looper is idle gives the download time to post its next task. The
		// ten-second limit ends the wait if the icon never leaves dwning.
		ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
		// run the download's posts one by one, up to its end (which starts the player)
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && s.richItemAdapter.getItem(pos).icon == R.drawable.dwning; )
			if (main.isIdle()) Thread.sleep(20); else main.runOneTask();
	}

	@Test
	public void downloadsMarksAndPlays() throws Exception {
		tapAndWait(0);
		assertEquals(R.drawable.hdd, s.richItemAdapter.getItem(0).icon);
		// A downloaded song is recorded under its title with the value 1, and the saved copy must
		// hold all 3000 bytes.
		assertEquals(1, s.downloadedPreferences.getInt("Tala al Badru", 0));
		File saved = new File(s.getExternalFilesDir(null), "tala_al_badru.mp3");
		assertEquals(3000, saved.length());
		assertNotNull(s.player);
		assertTrue(s.player.isPlaying());
		assertEquals(DataSource.toDataSource(saved.getAbsolutePath()), Shadows.shadowOf(s.player).getDataSource());
	}

	@Test
	public void fileMissingOnServerLeavesRow() throws Exception {
		tapAndWait(1);
		assertEquals(R.drawable.dwn, s.richItemAdapter.getItem(1).icon);
		assertEquals(0, s.downloadedPreferences.getInt("Allahu Akbar", 0));
		assertFalse(new File(s.getExternalFilesDir(null), "allahu_akbar.mp3").exists());
		assertNull(s.player);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		// The failure dialog names the full address that was tried: media_base followed by the
		// song's path.
		assertEquals("Problem with connection or mem card\n" + s.getString(R.string.media_base) + "anasheed/allahu_akbar.mp3",
				Shadows.shadowOf(d).getMessage().toString());
	}
}
