/*
 * Checks the single-question quiz opened directly with extra "id" 1: its title, its three answer
 * buttons, the sounds for a wrong and a right tap, and that every wrong-answer player is released
 * once its clip ends. Sound logging comes from MosqueQuizTest.recordSounds, and raw() rebuilds the
 * expected data source of a raw resource.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.*;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

	@Test
	public void questQuizShowsTheItemAndChecksItsAnswer() throws Exception {
		List<DataSource> played = new ArrayList<>();
		MosqueQuizTest.recordSounds(played);
		// Extra "id" 1 selects the question whose Arabic title and answers are checked below; the
		// start, stopre and playre buttons serve as the three answers.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Question.class).putExtra("id", 1);
		Question q = Robolectric.buildActivity(Question.class, intent).setup().get();
		assertEquals("ما أول سورة في القرآن؟", q.getTitle().toString());
		assertEquals("البقرة", ((Button) q.findViewById(R.id.start)).getText().toString());
		assertEquals("الفاتحة", ((Button) q.findViewById(R.id.stopre)).getText().toString());
		assertEquals("الناس", ((Button) q.findViewById(R.id.playre)).getText().toString());

		// start holds a wrong answer: it plays the wrong sound and leaves the activity open.
		q.findViewById(R.id.start).performClick();
		assertEquals(MosqueQuizTest.raw(q, R.raw.wrong), played.get(played.size() - 1));
		assertFalse(q.isFinishing());
		// stopre holds the right answer: it plays bravo1 and finishes the activity.
		q.findViewById(R.id.stopre).performClick();
		assertEquals(MosqueQuizTest.raw(q, R.raw.bravo1), played.get(played.size() - 1));
		assertTrue(q.isFinishing());
	}

	@Test
	public void wrongAnswerSoundsAreReleasedOncePlayed() {
		List<MediaPlayer> players = new ArrayList<>();
		// A throwaway log is passed because only the players matter here; the call still installs
		// the 1000 ms media info.
		MosqueQuizTest.recordSounds(new ArrayList<>());
		// Collects every MediaPlayer created from here on.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Question.class).putExtra("id", 1);
		Question q = Robolectric.buildActivity(Question.class, intent).setup().get();
		for (int i = 0; i < 3; i++) {
			q.findViewById(R.id.start).performClick();
			// Two seconds of looper time pass the 1000 ms clip, so its completion runs before the
			// next tap.
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		}
		// Three taps give exactly three players, one per tap, and each must be in END, the state a
		// shadow player reaches only after release().
		assertEquals(3, players.size());
		for (MediaPlayer p : players)
			assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(p).getState());
	}
}
