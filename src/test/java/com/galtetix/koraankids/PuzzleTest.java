/*
 * Plays the Ikhlas word puzzle with synthetic touches: each word is dragged from its start
 * rectangle to its slot, and the test follows the sounds by advancing the main looper clock. Each
 * test draws the game once into an offscreen bitmap before reading word positions. The media-info
 * provider gives every clip 1000 ms, which is what the idleFor steps are measured against.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {
	/**
	 * Sends one event straight to onTouchEvent, bypassing view dispatch; down time and event time
	 * are equal, as for a single-pointer gesture.
	 */
	static void touch(Gamer g, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		g.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	@Test
	public void placingEveryWordOfIkhlasSaysBravoAndEnds() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		// Goes from home to games, to the puzzle list and then to the Ikhlas puzzle, using the
		// shared open helper.
		Activity surahs = SurahReadingTest.open(SurahReadingTest.open(home, R.id.games), R.id.puzzle);
		PuzzleActivity puzzle = (PuzzleActivity) SurahReadingTest.open(surahs, R.id.ikhlas);
		Gamer game = puzzle.game;
		Canvas canvas = new Canvas(Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888));
		game.draw(canvas);
		assertEquals(4, game.words.length);
		assertTrue(game.kid_reading_ayas.speech.isPlaying());
		// 1100 ms takes the clock past the 1000 ms verse clip before any word is moved.
		Shadows.shadowOf(puzzle.getMainLooper()).idleFor(Duration.ofMillis(1100));
		for (Word w : game.words) {
			// Each word is grabbed at the centre of its rectangle (x, y, w, h) and dropped at the
			// centre of its slot (shx, shy, bw wide), e.g. x 100 and w 60 grab at 130.
			touch(game, MotionEvent.ACTION_DOWN, w.x + w.w / 2, w.y + w.h / 2);
			touch(game, MotionEvent.ACTION_MOVE, w.shx + w.bw / 2, w.shy + w.h / 2);
			touch(game, MotionEvent.ACTION_UP, w.shx + w.bw / 2, w.shy + w.h / 2);
			assertTrue(w.done);
		}
		// After the redraw a clip plays again and the activity stays open until another 1100 ms
		// lets that clip run out.
		game.draw(canvas);
		assertTrue(game.kid_reading_ayas.speech.isPlaying());
		assertFalse(puzzle.isFinishing());
		Shadows.shadowOf(puzzle.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertTrue(puzzle.isFinishing());
	}

	@Test
	public void bravoSaidWhileTheVerseStillPlaysIsHeardToItsEnd() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		Activity surahs = SurahReadingTest.open(SurahReadingTest.open(home, R.id.games), R.id.puzzle);
		PuzzleActivity puzzle = (PuzzleActivity) SurahReadingTest.open(surahs, R.id.ikhlas);
		Gamer game = puzzle.game;
		game.draw(new Canvas(Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888)));
		// Only 500 ms pass, so the verse still has about 500 ms left when the last word is placed.
		Shadows.shadowOf(puzzle.getMainLooper()).idleFor(Duration.ofMillis(500));
		for (Word w : game.words) {
			touch(game, MotionEvent.ACTION_DOWN, w.x + w.w / 2, w.y + w.h / 2);
			touch(game, MotionEvent.ACTION_MOVE, w.shx + w.bw / 2, w.shy + w.h / 2);
			touch(game, MotionEvent.ACTION_UP, w.shx + w.bw / 2, w.shy + w.h / 2);
		}
		// 600 ms more takes the clock past the verse's end; a clip must still be playing and the
		// activity still open.
		Shadows.shadowOf(puzzle.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertTrue(game.kid_reading_ayas.speech.isPlaying());
		assertFalse(puzzle.isFinishing());
		// A further 500 ms lets that clip end, and the activity then finishes.
		Shadows.shadowOf(puzzle.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(puzzle.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void backgroundAlreadyOfTheViewSizeStaysDrawable() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		Activity surahs = SurahReadingTest.open(SurahReadingTest.open(home, R.id.games), R.id.puzzle);
		PuzzleActivity puzzle = (PuzzleActivity) SurahReadingTest.open(surahs, R.id.ikhlas);
		Gamer game = puzzle.game;
		Bitmap background = BitmapFactory.decodeResource(puzzle.getResources(), R.drawable.islamback);
		game.layout(0, 0, background.getWidth(), background.getHeight());
		Canvas canvas = new Canvas(Bitmap.createBitmap(game.getWidth(), game.getHeight(), Bitmap.Config.ARGB_8888));
		game.draw(canvas);
		game.draw(canvas);
		assertFalse(game.design1.isRecycled());
	}
}
