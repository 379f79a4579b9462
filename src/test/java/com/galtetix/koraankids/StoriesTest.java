/*
 * Walks the four lists of the stories menu and, for every row, checks that the viewer loads the
 * matching asset page and that the page's title ends with the row's 1-based number.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
	static Intent next(Activity a) {
		return Shadows.shadowOf(a).getNextStartedActivity();
	}

	/** Every row of each of the four lists opens its own asset page in the viewer. */
	@Test
	public void eachRowOpensItsPage() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		home.findViewById(R.id.stry).performClick();
		Activity menu = Robolectric.buildActivity(stories.class, next(home)).setup().get();
		int[] buttons = {R.id.stories_of_prophets_button, R.id.companions_lives_button,
				R.id.islam_heroes_button, R.id.wisdom_button};
		// The page file is prefix + position + ".html", e.g. row 3 of the companions list opens
		// companion-movie-3.html.
		String[] pages = {"l", "companion-movie-", "islam-hero-movie-", "wisdom-movie-"};
		// Expected row counts, in the same order as the buttons.
		int[] rows = {26, 19, 6, 19};
		for (int b = 0; b < 4; b++) {
			menu.findViewById(buttons[b]).performClick();
			Activity browser = Robolectric.buildActivity(MediaBrowser.class, next(menu)).setup().get();
			ListView list = (ListView) browser.findViewById(R.id.listView1);
			assertEquals(rows[b], list.getCount());
			for (int pos = 0; pos < rows[b]; pos++) {
				// No row view is passed, so the click handler must work from the position or id
				// alone.
				list.performItemClick(null, pos, pos);
				Activity viewer = Robolectric.buildActivity(WebPageViewer.class, next(browser)).setup().get();
				String url = "file:///android_asset/" + pages[b] + pos + ".html";
				assertEquals(url, Shadows.shadowOf(((WebPageViewer) viewer).webView).getLastLoadedUrl());
				// The \A delimiter makes Scanner read the whole asset as one token.
				String html = new Scanner(viewer.getAssets().open(pages[b] + pos + ".html")).useDelimiter("\\A").next();
				// The title must end with " N</title>" where N is pos + 1, e.g. row 0 ends in "
				// 1</title>"; the URL is the failure message.
				assertTrue(url, html.contains("<title>") && html.contains(" " + (pos + 1) + "</title>"));
			}
		}
	}
}
