package com.galtetix.koraankids;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

	@Test
	public void questQuizShowsTheItemAndChecksItsAnswer() throws Exception {
		List<DataSource> played = new ArrayList<>();
		MosqueQuizTest.recordSounds(played);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Question.class).putExtra("id", 1);
		Question q = Robolectric.buildActivity(Question.class, intent).setup().get();
		assertEquals("ما أول سورة في القرآن؟", q.getTitle().toString());
		assertEquals("البقرة", ((Button) q.findViewById(R.id.start)).getText().toString());
		assertEquals("الفاتحة", ((Button) q.findViewById(R.id.stopre)).getText().toString());
		assertEquals("الناس", ((Button) q.findViewById(R.id.playre)).getText().toString());

		q.findViewById(R.id.start).performClick();
		assertEquals(MosqueQuizTest.raw(q, R.raw.wrong), played.get(played.size() - 1));
		assertFalse(q.isFinishing());
		q.findViewById(R.id.stopre).performClick();
		assertEquals(MosqueQuizTest.raw(q, R.raw.bravo1), played.get(played.size() - 1));
		assertTrue(q.isFinishing());
	}
}
