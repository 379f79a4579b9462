/*
 * Drives the mosque picture quiz under Robolectric, from the home screen through the games menu
 * and the picture choice screen into the quiz, and checks which sound each answer plays. Every
 * data source handed to a shadow media player is logged in a shared list, and raw() rebuilds the
 * expected source of a raw resource so it can be compared with the last entry. recordSounds must
 * run before any activity is built, or earlier sounds go unlogged.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MosqueQuizTest {
	/**
	 * JUnit makes a new instance for each test method, so this log starts empty in every test.
	 */
	final List<DataSource> played = new ArrayList<>();

	/** Sounds opened from a raw descriptor are told apart by their offset in the package. */
	static void recordSounds(List<DataSource> played) {
		// Keying a descriptor source by offset alone lets raw() later rebuild an equal source from
		// a freshly opened descriptor of the same resource.
		DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
		// Called whenever a player is given a source: it logs the source and reports a 1000 ms
		// clip with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(1000, 0);
		});
	}

	/**
	 * try-with-resources closes the descriptor at once, since only its offset and length go into
	 * the returned source.
	 */
	static DataSource raw(Activity a, int id) throws Exception {
		try (AssetFileDescriptor fd = a.getResources().openRawResourceFd(id)) {
			return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
		}
	}

	@Test
	public void pictureThenWrongAndRightAnswers() throws Exception {
		recordSounds(played);
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		Activity games = Robolectric.buildActivity(games.class, AlphabetTest.next(home, R.id.games)).setup().get();
		Activity choice = Robolectric.buildActivity(MjChc.class, AlphabetTest.next(games, R.id.quiz)).setup().get();
		LinearLayout rows = choice.findViewById(R.id.lll);
		// The choice container must hold 17 child rows before the test clicks into row 1.
		assertEquals(17, rows.getChildCount());
		((LinearLayout) rows.getChildAt(1)).getChildAt(1).performClick(); // 4th picture
		Intent toQuiz = Shadows.shadowOf(choice).getNextStartedActivity();
		// The quiz intent carries the chosen picture as extra "id"; the -1 default makes a missing
		// extra fail here.
		assertEquals(3, toQuiz.getIntExtra("id", -1));

		MasajedQuiz quiz = Robolectric.buildActivity(MasajedQuiz.class, toQuiz).setup().get();
		ImageView img = quiz.findViewById(R.id.imageV);
		assertEquals(R.drawable.mj_katshawa, Shadows.shadowOf(img.getDrawable()).getCreatedFromResId());
		// correct indexes the right button among three; the loop checks that no other button
		// repeats its text, so exactly one answer is right.
		String right = quiz.buttons[quiz.correct].getText().toString();
		for (int i = 0; i < 3; i++)
			if (i != quiz.correct) assertNotEquals(right, quiz.buttons[i].getText().toString());

		// (correct + 1) % 3 is always a wrong button, e.g. correct 2 gives button 0.
		quiz.buttons[(quiz.correct + 1) % 3].performClick();
		// The last log entry is the most recent sound; a wrong answer plays it and leaves the quiz
		// open.
		assertEquals(raw(quiz, R.raw.wrong), played.get(played.size() - 1));
		assertFalse(quiz.isFinishing());
		quiz.buttons[quiz.correct].performClick();
		assertEquals(raw(quiz, R.raw.bravo1), played.get(played.size() - 1));
		assertTrue(quiz.isFinishing());
	}
}
