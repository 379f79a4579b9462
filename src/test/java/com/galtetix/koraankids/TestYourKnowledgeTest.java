/*
 * Answers the whole knowledge quiz, one wrong and then the right option per question, checking the
 * sound resource, the hidden wrong option and the next button, then opens the certificate screen,
 * which plays applause and starts the home screen when paused. A second test answers questions 0
 * to 51 and checks that question 51 accepts the option "ليلة 10". Both reach the quiz from home
 * through games.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class TestYourKnowledgeTest {

	@Test
	public void allQuestionsThenCertificateWithApplause() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		Activity games = Robolectric.buildActivity(games.class, AlphabetTest.next(home, R.id.games)).setup().get();
		TestYourKnowledge t = Robolectric.buildActivity(TestYourKnowledge.class,
				AlphabetTest.next(games, R.id.test_your_knowledge_button)).setup().get();
		TextView question = t.findViewById(R.id.question_textview);
		View next = t.findViewById(R.id.go_to_next_question_button);
		int[] answers = { R.id.answer1_textview, R.id.answer2_textview, R.id.answer3_textview, R.id.answer4_textview };

		for (int q = 0; q < t.questions_vs_answers_array.length; q++) {
			// The stored question may or may not end in "؟"; stripping one and adding one turns
			// both "X" and "X؟" into "X؟".
			assertEquals(t.questions_vs_answers_array[q][0].replaceAll("؟$", "") + "؟", question.getText().toString());
			assertEquals(View.GONE, next.getVisibility());
			TextView right = null, wrong = null;
			for (int id : answers) {
				TextView v = t.findViewById(id);
				// Column 1 holds the right answer's text; every other option overwrites wrong, so
				// the last wrong option found is the one tapped.
				if (v.getText().equals(t.questions_vs_answers_array[q][1])) right = v; else wrong = v;
			}
			wrong.performClick();
			assertEquals(R.raw.wrong, Shadows.shadowOf(t.mediaPlayer).getSourceResId());
			// A wrong tap plays the wrong sound and does not advance the question number.
			assertEquals(q, t.current_question_number);
			right.performClick();
			assertEquals(R.raw.bravo1, Shadows.shadowOf(t.mediaPlayer).getSourceResId());
			// After the right tap the wrong option tapped earlier is hidden and next becomes
			// visible.
			assertEquals(View.GONE, wrong.getVisibility());
			assertEquals(View.VISIBLE, next.getVisibility());
			next.performClick();
			// next restores the hidden option; this is not checked after the last question, which
			// has no following one.
			if (q + 1 < t.questions_vs_answers_array.length) assertEquals(View.VISIBLE, wrong.getVisibility());
		}
		Intent toCertificate = Shadows.shadowOf(t).getNextStartedActivity();
		assertEquals(TestYourKnowledgeCertificate.class.getName(), toCertificate.getComponent().getClassName());
		// After the last question the certificate is started and next is disabled.
		assertFalse(next.isEnabled());

		ActivityController<TestYourKnowledgeCertificate> c = Robolectric.buildActivity(TestYourKnowledgeCertificate.class, toCertificate).setup();
		assertEquals(R.raw.people_clapping_cheering, Shadows.shadowOf(c.get().mPlayer).getSourceResId());
		assertTrue(c.get().mPlayer.isPlaying());
		// Pausing the certificate starts the home screen.
		c.pause();
		assertEquals(FPageActivity.class.getName(), Shadows.shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exceptQuestionAcceptsTheExcludedNight() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		Activity games = Robolectric.buildActivity(games.class, AlphabetTest.next(home, R.id.games)).setup().get();
		TestYourKnowledge t = Robolectric.buildActivity(TestYourKnowledge.class,
				AlphabetTest.next(games, R.id.test_your_knowledge_button)).setup().get();
		int[] answers = { R.id.answer1_textview, R.id.answer2_textview, R.id.answer3_textview, R.id.answer4_textview };
		// q runs from 0 to 51 inclusive, 52 questions in all.
		for (int q = 0; q <= 51; q++) {
			// At index 51 the option "ليلة 10" is tapped instead of the stored answer, and bravo1
			// shows it is accepted.
			String pick = q == 51 ? "ليلة 10" : t.questions_vs_answers_array[q][1];
			for (int id : answers) {
				TextView v = t.findViewById(id);
				// break keeps to a single tap per question.
				if (v.getText().equals(pick)) { v.performClick(); break; }
			}
			assertEquals(R.raw.bravo1, Shadows.shadowOf(t.mediaPlayer).getSourceResId());
			t.findViewById(R.id.go_to_next_question_button).performClick();
		}
		// 52 accepted answers move the number from 0 to 52.
		assertEquals(52, t.current_question_number);
	}
}
