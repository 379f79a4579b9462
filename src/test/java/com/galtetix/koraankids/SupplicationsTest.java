/*
 * Checks the supplication screens: the table, grid, list and button list each open the viewer at
 * the tapped title, the viewer's talking kid loads its frames and plays the sound named after that
 * supplication, and each of the 30 sound resources exists. The media-info provider is installed in
 * @Before for every test. draw renders the custom view twice into an offscreen bitmap, and the
 * tests read the kid and sound state after it.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SupplicationsTest {
	@Before
	public void media() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static Intent next(Activity a) {
		return Shadows.shadowOf(a).getNextStartedActivity();
	}

	static void draw(Supplications s) {
		Supplications_View v = s.supplications_View;
		// The bitmap takes the view's laid-out size; a zero width or height would make
		// createBitmap throw.
		Canvas c = new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888));
		v.draw(c);
		v.draw(c);
	}

	@Test
	public void tableOpensSupplicationAndKidSaysIt() {
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		home.findViewById(R.id.supplications_button).performClick();
		SupplicationsTable table = Robolectric.buildActivity(SupplicationsTable.class, next(home)).setup().get();
		TextView cell = table.findViewById(R.id.supplication_textview_id_3);
		assertEquals("عند لبس الملابس", cell.getText().toString());
		cell.performClick();
		Supplications s = Robolectric.buildActivity(Supplications.class, next(table)).setup().get();
		// The viewer text begins with the title, a colon, a newline and then the supplication
		// itself.
		assertTrue(s.supplication_tView.getText().toString().startsWith("عند لبس الملابس:\nالحمد لله الذي كساني"));
		draw(s);
		Kid kid = s.supplications_View.kid_saying_supplication;
		// All four kid frames must be decoded.
		assertEquals(4, kid.img.length);
		for (Bitmap b : kid.img) assertNotNull(b);
		assertTrue(kid.speaking);
		assertTrue(kid.speech.isPlaying());
		// Table cell 3 plays daily_supplication_4, and moving right plays daily_supplication_5, so
		// sound numbers run one above the cell index.
		assertEquals("daily_supplication_4", s.supplications_View.current_sound_resource_name);

		s.go_right_tView.performClick();
		assertTrue(s.supplication_tView.getText().toString().startsWith("قبل خلع الملابس"));
		draw(s);
		assertEquals("daily_supplication_5", s.supplications_View.current_sound_resource_name);
		assertTrue(s.supplications_View.kid_saying_supplication.speech.isPlaying());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void backgroundAlreadyOfTheViewSizeStaysDrawable() {
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		home.findViewById(R.id.supplications_button).performClick();
		SupplicationsTable table = Robolectric.buildActivity(SupplicationsTable.class, next(home)).setup().get();
		table.findViewById(R.id.supplication_textview_id_3).performClick();
		Supplications s = Robolectric.buildActivity(Supplications.class, next(table)).setup().get();
		Bitmap background = BitmapFactory.decodeResource(s.getResources(), R.drawable.islamback);
		s.supplications_View.layout(0, 0, background.getWidth(), background.getHeight());
		draw(s);
		assertFalse(s.supplications_View.design1.isRecycled());
	}

	@Test
	public void everyRowHasItsSound() {
		// A plain activity is enough to reach the package resources; getIdentifier returns 0 for a
		// missing name, and the loop covers 1 to 30 inclusive.
		Activity a = Robolectric.setupActivity(Activity.class);
		for (int i = 1; i <= 30; i++)
			assertNotEquals("daily_supplication_" + i, 0, a.getResources().getIdentifier("daily_supplication_" + i, "raw", a.getPackageName()));
	}

	/** The other screens send the position of the tapped title; it must open that same title. */
	@Test
	public void gridListAndButtonsOpenTheTappedTitle() {
		Supplications_grid grid = Robolectric.buildActivity(Supplications_grid.class).setup().get();
		GridView g = grid.findViewById(R.id.supplication_gridview);
		// Every grid title must open a viewer whose text starts with that title and a colon.
		for (int p = 0; p < g.getAdapter().getCount(); p++) {
			String title = (String) g.getAdapter().getItem(p);
			g.performItemClick(null, p, p);
			Supplications s = Robolectric.buildActivity(Supplications.class, next(grid)).setup().get();
			assertTrue(title, s.supplication_tView.getText().toString().startsWith(title + ":"));
		}

		Supplications_list list = Robolectric.buildActivity(Supplications_list.class).setup().get();
		ListView l = list.findViewById(R.id.supplication_listview);
		// The list sends the tapped position as a string extra, e.g. position 4 becomes "4".
		l.performItemClick(null, 4, 4);
		assertEquals("4", next(list).getStringExtra("requested_supplication_listview_index"));
		// 30 rows, so 29 is the last position, and it opens the bedtime supplication.
		assertEquals(30, l.getAdapter().getCount());
		l.performItemClick(null, 29, 29);
		Supplications last = Robolectric.buildActivity(Supplications.class, next(list)).setup().get();
		assertTrue(last.supplication_tView.getText().toString().startsWith("دعاء ما قبل النوم:"));

		Supplication_button_list buttons = Robolectric.buildActivity(Supplication_button_list.class).setup().get();
		TextView b = buttons.findViewById(R.id.supplication_button_29);
		// This button's label differs from the list title, yet it sends the same index "29".
		assertEquals("دعاء قبل النوم", b.getText().toString());
		b.performClick();
		assertEquals("29", next(buttons).getStringExtra("requested_supplication_listview_index"));
	}
}
