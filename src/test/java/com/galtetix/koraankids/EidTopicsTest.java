/*
 * Robolectric test that opens the Eid topics list from the home screen and clicks each of its five
 * buttons in turn. For each, it checks that the WebPageViewer it starts loads eid_topic_i.html
 * from assets, and that the page's title matches list_of_eid_topics at the same index.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class EidTopicsTest {
	/** The five topic buttons open eid_topic_0..4, each page titled with its topic. */
	@Test
	public void fiveTopicsOpenTheirPages() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		home.findViewById(R.id.eid_topics_button).performClick();
		EidListView eid = Robolectric.buildActivity(EidListView.class,
				Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
		int[] buttons = {R.id.f6r, R.id.adha, R.id.head, R.id.month, R.id.moled};
		for (int i = 0; i < 5; i++) {
			eid.findViewById(buttons[i]).performClick();
			// Each click's intent is taken off the queue once, so the next pass of the loop reads
			// the following button's intent.
			WebPageViewer viewer = Robolectric.buildActivity(WebPageViewer.class,
					Shadows.shadowOf(eid).getNextStartedActivity()).setup().get();
			assertEquals("file:///android_asset/eid_topic_" + i + ".html",
					Shadows.shadowOf(viewer.webView).getLastLoadedUrl());
			// The \A delimiter matches only the start of input, so next() returns the whole asset
			// as one string.
			String html = new Scanner(viewer.getAssets().open("eid_topic_" + i + ".html"), "UTF-8")
					.useDelimiter("\\A").next();
			assertTrue(html.contains("<title>" + eid.list_of_eid_topics[i] + "</title>"));
		}
	}
}
