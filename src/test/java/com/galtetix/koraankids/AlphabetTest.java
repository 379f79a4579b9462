/*
 * Robolectric tests of the spelling game. They reach it through the home and games screens and tap
 * letters in its GridView by finding the cell whose text is that letter. They then check the
 * answer text, the sound last loaded into the game's mediaPlayer, and the next-word button. The
 * media info provider gives every source a length so that ShadowMediaPlayer can prepare it. One
 * test reads the private word pool by reflection, and one checks the letter ImageAdapter directly.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AlphabetTest {

	/**
	 * Clicks a button and returns the intent it started, which the caller builds the next activity
	 * from. getNextStartedActivity also removes the intent from the queue, so each intent is read
	 * once.
	 */
	static Intent next(Activity a, int buttonId) {
		a.findViewById(buttonId).performClick();
		return Shadows.shadowOf(a).getNextStartedActivity();
	}

	static alphabet open() {
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		Activity games = Robolectric.buildActivity(games.class, next(home, R.id.games)).setup().get();
		return Robolectric.buildActivity(alphabet.class, next(games, R.id.alphabet_button)).setup().get();
	}

	@Test
	public void spellWrongThenRightThenNextWord() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		Activity games = Robolectric.buildActivity(games.class, next(home, R.id.games)).setup().get();
		Intent toAlphabet = next(games, R.id.alphabet_button);
		assertEquals(alphabet.class.getName(), toAlphabet.getComponent().getClassName());

		alphabet a;
		GridView grid;
		String word;
		a = Robolectric.buildActivity(alphabet.class, toAlphabet).setup().get();
		grid = a.findViewById(R.id.alphabet_gridview);
		word = ((TextView) a.findViewById(R.id.random_word_to_spell_textview)).getText().toString();
		TextView answer = a.findViewById(R.id.correct_answer_textview);
		assertFalse(a.findViewById(R.id.select_another_word_button).isEnabled());

		tap(grid, word.charAt(0) == 'ب' ? "ت" : "ب"); // wrong first letter
		assertEquals(R.raw.buzzer, rawOf(a));
		assertEquals("", answer.getText().toString());

		// One correct letter shows at once, and reset clears it so the full spelling starts from
		// empty.
		tap(grid, word.substring(0, 1));
		assertEquals(word.substring(0, 1), answer.getText().toString());
		a.findViewById(R.id.reset_spelling_button).performClick();
		assertEquals("", answer.getText().toString());

		for (int i = 0; i < word.length(); i++)
			tap(grid, word.substring(i, i + 1));
		assertEquals(word, answer.getText().toString());
		assertEquals(R.raw.bravo1, rawOf(a));
		assertTrue(a.findViewById(R.id.select_another_word_button).isEnabled());

		a.findViewById(R.id.select_another_word_button).performClick();
		assertEquals("", answer.getText().toString());
		assertFalse(a.findViewById(R.id.select_another_word_button).isEnabled());
	}

	@Test
	public void everyPoolWordCanBeSpelledWithTheGrid() throws Exception {
		alphabet a = open();
		GridView grid = a.findViewById(R.id.alphabet_gridview);
		// Reflection reaches the private pool so that every word, not only the random one, is
		// checked against the grid.
		Field pool = alphabet.class.getDeclaredField("pool_of_arabic_words");
		pool.setAccessible(true);
		for (String word : (String[]) pool.get(a))
			assertTrue(word, spellable(grid.getAdapter(), word));
	}

	@Test
	public void tapSoundsAreReleasedBeforeTheNext() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<MediaPlayer> players = new ArrayList<>();
		// The create listener collects every MediaPlayer the game makes. Three wrong taps should
		// make three, and the first two must already be released (state END) by the time the next
		// is created.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		alphabet a = open();
		GridView grid = a.findViewById(R.id.alphabet_gridview);
		String word = a.random_word_to_spell_textview.getText().toString();
		for (int i = 0; i < 3; i++)
			tap(grid, word.charAt(0) == 'ب' ? "ت" : "ب");
		assertEquals(3, players.size());
		for (MediaPlayer p : players.subList(0, 2))
			assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(p).getState());
	}

	@Test
	public void letterImageAdapterShowsTheAskedImageInARecycledCell() {
		ImageAdapter adapter = new ImageAdapter(RuntimeEnvironment.getApplication());
		ImageView cell = (ImageView) adapter.getView(0, null, null);
		// Passing the cell back as convertView must return the same view, now showing the image
		// for position 5.
		assertSame(cell, adapter.getView(5, cell, null));
		assertEquals(R.drawable.arabic_letter_5, Shadows.shadowOf(cell.getDrawable()).getCreatedFromResId());
	}

	static boolean spellable(ListAdapter adapter, String word) {
		for (int i = 0; i < word.length(); i++)
			if (position(adapter, word.substring(i, i + 1)) < 0) return false;
		return true;
	}

	/**
	 * A linear search builds a fresh view for each position and compares its text. A result of -1
	 * means the letter is not in the grid, which makes spellable return false.
	 */
	static int position(ListAdapter adapter, String letter) {
		for (int p = 0; p < adapter.getCount(); p++)
			if (((TextView) adapter.getView(p, null, null)).getText().toString().equals(letter)) return p;
		return -1;
	}

	static void tap(GridView grid, String letter) {
		int p = position(grid.getAdapter(), letter);
		// performItemClick takes a view, a position and an id. The view is built for the cell so
		// that the game's item listener receives it as on a real tap.
		grid.performItemClick(grid.getAdapter().getView(p, null, grid), p, 0);
	}

	static int rawOf(alphabet a) {
		return Shadows.shadowOf(a.mediaPlayer).getSourceResId();
	}
}
