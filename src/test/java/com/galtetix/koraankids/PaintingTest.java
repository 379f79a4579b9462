/*
 * Plays the colouring game end to end with native graphics, so bitmap pixels are real. A palette
 * colour is picked, one touch flood-fills a region of the 64x64 picture, pausing writes the canvas
 * as a PNG into the app's external pictures folder, and a second launch with the same intent
 * offers that file back through an alert dialog. Both tests reach the painting through home, games
 * and the paintings table and keep the captured intent for the second launch. The media-info
 * provider is set before any activity is built, so any player created on the way gets clip info.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingTest {
	/**
	 * Returns the intent the click started, or null if none; callers pass it straight to
	 * buildActivity.
	 */
	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void tapFillsTheRegionSavesOnPauseAndOffersItOnReturn() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		Activity games = Robolectric.buildActivity(games.class, click(home, R.id.games)).setup().get();
		Activity table = Robolectric.buildActivity(PaintingsTable.class, click(games, R.id.painter_button)).setup().get();
		Intent intent = click(table, R.id.painting_id_0);
		// The controller is kept so the test can drive pause itself.
		ActivityController<Painting> controller = Robolectric.buildActivity(Painting.class, intent).setup();
		Painting painting = controller.get();

		// The palette grid is the first child of the colrs container; position 8 is the colour the
		// assertions below expect as red.
		GridView colours = (GridView) ((ViewGroup) painting.findViewById(R.id.colrs)).getChildAt(0);
		colours.performItemClick(colours.getChildAt(8), 8, 0);
		Painting_view board = (Painting_view) ((ViewGroup) painting.findViewById(R.id.board)).getChildAt(0);
		// painter_0 is 64x64: its yellow house wall holds (16,40) and (38,30), the outline is at x=12, and
		// the door (26,42) is yellow too but outlined apart, so the fill must stop at its border.
		float scale = Math.min(board.getWidth(), board.getHeight()) / 64f;
		// Adding 0.5 aims at the centre of picture pixel (16,40): with a 640 px board, scale is 10
		// and the touch lands at (165, 405), which maps back to (16, 40).
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent, and the pixels are checked right after it, so the fill happens
		// on the down event.
		board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 16.5f * scale, 40.5f * scale, 0));

		assertEquals(Color.RED, board.canvasBitmap.getPixel(16, 40));
		assertEquals(Color.RED, board.canvasBitmap.getPixel(38, 30));
		// The door keeps its own colour and the outline at x=12 stays black, so the fill stopped
		// at both borders; (5,5) outside the house stays white.
		assertEquals(0xFFFFECB3, board.canvasBitmap.getPixel(26, 42));
		assertEquals(Color.BLACK, board.canvasBitmap.getPixel(12, 40));
		assertEquals(Color.WHITE, board.canvasBitmap.getPixel(5, 5));

		// Pausing writes the file named after the picture with the suffix below.
		controller.pause();
		File saved = new File(painting.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "painter_0_last_saved_state.png");
		assertTrue(saved.exists());
		assertEquals(Color.RED, BitmapFactory.decodeFile(saved.getPath()).getPixel(16, 40));

		// A second launch with the same intent finds the saved file and shows the restore dialog.
		Painting again = Robolectric.buildActivity(Painting.class, intent).setup().get();
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button restores the file; the restore finishes only after the main looper
		// runs its posted work.
		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// The new activity builds its own board, which must now hold the red fill.
		Painting_view restored = (Painting_view) ((ViewGroup) again.findViewById(R.id.board)).getChildAt(0);
		assertEquals(Color.RED, restored.canvasBitmap.getPixel(16, 40));
	}

	@Test
	public void leavingBeforeAnsweringTheRestoreQuestionKeepsTheSavedPicture() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		Activity games = Robolectric.buildActivity(games.class, click(home, R.id.games)).setup().get();
		Activity table = Robolectric.buildActivity(PaintingsTable.class, click(games, R.id.painter_button)).setup().get();
		Intent intent = click(table, R.id.painting_id_0);
		ActivityController<Painting> first = Robolectric.buildActivity(Painting.class, intent).setup();
		GridView colours = (GridView) ((ViewGroup) first.get().findViewById(R.id.colrs)).getChildAt(0);
		colours.performItemClick(colours.getChildAt(8), 8, 0);
		Painting_view board = (Painting_view) ((ViewGroup) first.get().findViewById(R.id.board)).getChildAt(0);
		float scale = Math.min(board.getWidth(), board.getHeight()) / 64f;
		long now = SystemClock.uptimeMillis();
		board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 16.5f * scale, 40.5f * scale, 0));
		first.pause();
		File saved = new File(first.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "painter_0_last_saved_state.png");

		// Resetting the toast count means only toasts from the second launch are counted.
		ShadowToast.reset();
		// The second launch pauses while its restore dialog is still unanswered; the file must
		// keep the red fill, so the blank canvas was not written over it.
		Robolectric.buildActivity(Painting.class, intent).setup().pause();
		assertEquals(Color.RED, BitmapFactory.decodeFile(saved.getPath()).getPixel(16, 40));
		assertEquals(0, ShadowToast.shownToastCount()); // nothing written, so no "saved" message
	}
}
