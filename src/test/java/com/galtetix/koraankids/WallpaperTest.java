/*
 * Drives the app under Robolectric from the home screen to the wallpaper grid and then to the
 * viewer. It checks that cell 5 shows wallpaper_5 and that the set-wallpaper button writes it as a
 * JPEG to a folder in external storage. A second test checks that a failed save is reported by a
 * toast naming the exception. Each activity is built from the intent the previous click started,
 * so the clicks must come in this order.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
	@Test
	public void gridCellOpensTheViewerWhichSavesTheJpeg() throws Exception {
		// Every media source reports a 1000 ms length and no preparation delay, so any player the
		// activities create can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		home.findViewById(R.id.islamic_wallpapers_button).performClick();
		// getNextStartedActivity returns the intent the button click launched.
		Activity grid = Robolectric.buildActivity(Wallpapers_gridview.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
		GridView cells = (GridView) grid.findViewById(R.id.painter_bitmap_gridview);
		// getChildAt(5) only finds a view if setup laid out at least six cells.
		cells.performItemClick(cells.getChildAt(5), 5, 0);
		Activity viewer = Robolectric.buildActivity(WallpaperImageViewer.class, Shadows.shadowOf(grid).getNextStartedActivity()).setup().get();
		Bitmap shown = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.wallpaper_imageview)).getDrawable()).getBitmap();
		Bitmap wallpaper5 = BitmapFactory.decodeResource(viewer.getResources(), R.drawable.wallpaper_5);
		// One pixel at (2, 2) is enough to tell which drawable the viewer shows.
		assertEquals(wallpaper5.getPixel(2, 2), shown.getPixel(2, 2));

		viewer.findViewById(R.id.set_wallpaper_button).performClick();
		// The viewer is expected to save under this folder and file name.
		File saved = new File(Environment.getExternalStorageDirectory(), "خلفيات اسلامية/wallpaper_5.jpg");
		Bitmap jpeg = BitmapFactory.decodeStream(new FileInputStream(saved));
		assertEquals(90, jpeg.getWidth());
		int expected = wallpaper5.getPixel(2, 2), got = jpeg.getPixel(2, 2);
		// JPEG is lossy, so each channel may differ by up to 8. Blue is not compared.
		assertEquals(Color.red(expected), Color.red(got), 8);
		assertEquals(Color.green(expected), Color.green(got), 8);
	}

	@Test
	public void aFailedSaveIsNotReportedAsSaved() throws Exception {
		File blocker = new File(Environment.getExternalStorageDirectory(), "خلفيات اسلامية");
		blocker.getParentFile().mkdirs();
		blocker.createNewFile(); // a file where the folder should be, so the save fails
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		home.findViewById(R.id.islamic_wallpapers_button).performClick();
		Activity grid = Robolectric.buildActivity(Wallpapers_gridview.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
		GridView cells = (GridView) grid.findViewById(R.id.painter_bitmap_gridview);
		cells.performItemClick(cells.getChildAt(5), 5, 0);
		Activity viewer = Robolectric.buildActivity(WallpaperImageViewer.class, Shadows.shadowOf(grid).getNextStartedActivity()).setup().get();
		viewer.findViewById(R.id.set_wallpaper_button).performClick();
		// The toast must carry the exception's class name, not a success message.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("FileNotFoundException"));
	}
}
