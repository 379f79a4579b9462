package com.galtetix.koraankids;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AlphabetTest {

	static Intent next(Activity a, int buttonId) {
		a.findViewById(buttonId).performClick();
		return Shadows.shadowOf(a).getNextStartedActivity();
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
		do { // words holding a letter the grid lacks cannot be spelled; open the screen again
			a = Robolectric.buildActivity(alphabet.class, toAlphabet).setup().get();
			grid = a.findViewById(R.id.alphabet_gridview);
			word = ((TextView) a.findViewById(R.id.random_word_to_spell_textview)).getText().toString();
		} while (!spellable(grid.getAdapter(), word));
		TextView answer = a.findViewById(R.id.correct_answer_textview);
		assertFalse(a.findViewById(R.id.select_another_word_button).isEnabled());

		tap(grid, word.charAt(0) == 'ب' ? "ت" : "ب"); // wrong first letter
		assertEquals(R.raw.buzzer, rawOf(a));
		assertEquals("", answer.getText().toString());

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

	static boolean spellable(ListAdapter adapter, String word) {
		for (int i = 0; i < word.length(); i++)
			if (position(adapter, word.substring(i, i + 1)) < 0) return false;
		return true;
	}

	static int position(ListAdapter adapter, String letter) {
		for (int p = 0; p < adapter.getCount(); p++)
			if (((TextView) adapter.getView(p, null, null)).getText().toString().equals(letter)) return p;
		return -1;
	}

	static void tap(GridView grid, String letter) {
		int p = position(grid.getAdapter(), letter);
		grid.performItemClick(grid.getAdapter().getView(p, null, grid), p, 0);
	}

	static int rawOf(alphabet a) {
		return Shadows.shadowOf(a.mediaPlayer).getSourceResId();
	}
}
