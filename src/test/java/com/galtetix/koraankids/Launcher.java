/*
 * Starts the home activity under Robolectric and prints its view tree depth-first. Each view gets
 * one line with two spaces of indent per level, giving its class, its resource entry name when it
 * has an id, and its quoted text when it is a TextView.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The app's start: FPageActivity under Robolectric, printing what the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		print(home.getWindow().getDecorView(), "");
	}

	static void print(View view, String indent) {
		// Only positive ids are looked up; a view without an id has View.NO_ID, which is -1.
		String id = view.getId() > 0 && view.getResources() != null ? entry(view) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}

	static String entry(View view) {
		try {
			return " #" + view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException e) {
			return "";
		}
	}
}
