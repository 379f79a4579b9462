/*
 * A word-placing view for one line: on its first draw it builds a stretched background, a talking
 * Kid and the line's word images found by drawable name, gives each word a target slot and a
 * random start position, then starts the line's recitation. Later draws paint background, kid and
 * words and end with invalidate, so frames keep coming and the kid keeps animating. Touches are
 * routed to one word at a time through Word.handle_touched; each word that turns done lowers
 * total_words, and at zero a bravo clip plays with finishing set, so Kid finishes the activity
 * when it ends.
 */
package com.galtetix.koraankids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class Gamer extends View {
	/**
	 * 0 until the first onDraw has loaded everything, then 1; loading waits for a draw because
	 * getWidth and getHeight are still 0 before layout.
	 */
	int state = 0;
	Bitmap design1, design2;
	public Kid kid_reading_ayas;
	Word[] words;
	int[] number_of_words;
	/**
	 * Top margin in pixels added to every slot's y and to the scatter range.
	 */
	int vertical_offset = 50;
	/**
	 * Words not yet done; load_resources_mode2_onlyone sets it and onTouchEvent counts it down,
	 * while the other two loaders only touch a local variable of the same name.
	 */
	public int total_words = 0;
	/**
	 * Number is the line count for the two multi-line loaders; lineNumber is the zero-based line
	 * used by load_resources_mode2_onlyone and by the sound name in onDraw.
	 */
	int Number, lineNumber;
	String Name;
	private String application_pkg_name;

	/**
	 * Leaves Name and application_pkg_name unset, so the resource lookups in onDraw have no name
	 * to build from.
	 */
	public Gamer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Argument order picks the field: a String before the int sets lineNumber, while the other
	 * constructor sets Number.
	 */
	public Gamer(Context context, String Name, int Number) {
		super(context);
		this.Name = Name;
		this.lineNumber = Number;
		application_pkg_name = context.getPackageName();

	}

	public Gamer(Context context, int Number, String Name) {
		super(context);
		this.Number = Number;
		this.Name = Name;
		application_pkg_name = context.getPackageName();
	}

	private void load_resources_mode2_onlyone() {
		total_words = 0;
		number_of_words = new int[1];
		// Runs exactly once, for lineNumber only; number_of_words has one entry to match.
		for (int i = lineNumber; i <= lineNumber; i++) {
			number_of_words[0] = 0;
			// Counts consecutive drawables, e.g. for lineNumber 2 it tries Name_3_1, Name_3_2 and
			// so on, stopping at the first name getIdentifier reports as 0, so a gap in the
			// numbering ends the line early.
			while (getResources().getIdentifier(Name + "_" + (i + 1) + "_" + (number_of_words[0] + 1), "drawable", application_pkg_name) != 0)
				number_of_words[0]++;
			Log.v("per line", "" + number_of_words[0]);
			total_words += number_of_words[0];
		}
		Log.v("total", "" + total_words);
		words = new Word[total_words];
		int ct = 0;
		for (int i = lineNumber; i <= lineNumber; i++) {

			Log.v("i", "" + i);
			for (int j = 0; j < number_of_words[0]; j++) {
				if (ct < total_words) {
					Log.d("filens" + "me", Name + "_" + (i + 1) + "_" + (j + 1));

					words[ct] = new Word();
					words[ct].application_pkg_name = this.application_pkg_name;
					// The package name must be on the Word before load_bitmap, which gets only the
					// resource name.
					words[ct].load_bitmap(getResources(), Name + "_" + (i + 1) + "_" + (j + 1));
					words[ct].done = false;
				}
				ct++;
			}

		}
		// First pass finds the largest w among the unscaled words; the scale factor is built from
		// it.
		int widest_word = 0;
		ct = 0;
		for (int i = lineNumber; i <= lineNumber; i++)
			for (int j = 0; j < number_of_words[0]; j++) {
				if (words[ct].w > widest_word)
					widest_word = words[ct].w;
				ct++;
			}

		ct = 0;
		for (int i = lineNumber; i <= lineNumber; i++) {
			Log.v("i", "" + i);
			for (int j = 0; j < number_of_words[0]; j++) {
				if (ct < total_words) {
					// fit the whole line into six sevenths of the view width
					float newsize = 6.0F * getWidth() / ((float) number_of_words[0] * widest_word * 7.0F);
					words[ct].scale_bitmap(newsize);
				}
				ct++;
			}

		}
		// Measured again after scaling, because slot spacing and centring below must use the
		// scaled w values.
		widest_word = 0;
		ct = 0;
		for (int i = lineNumber; i <= lineNumber; i++) {
			for (int j = 0; j < number_of_words[0]; j++) {
				if (words[ct].w > widest_word)
					widest_word = words[ct].w;
				ct++;
			}
		}

		ct = 0;
		for (int i = lineNumber; i <= lineNumber; i++) {
			int offset = 0;
			for (int j = 0; j < number_of_words[0]; j++) {
				words[ct].bw = widest_word;
				// Every word was just created with done false, so only the else branch runs here:
				// it sets the target slot, and x and y are set in the second pass.
				if (words[ct].done) {
					words[ct].x = offset;
					words[ct].y = words[ct].h + vertical_offset;
					Log.v("x", "" + words[ct].x);
					Log.v("y", "" + words[ct].y);
				} else {
					words[ct].shx = offset;
					words[ct].shy = words[ct].h + vertical_offset;
				}
				// Slots are equally spaced by widest_word, so after this loop offset is
				// number_of_words[0] * widest_word.
				offset += widest_word;
				ct++;
			}
			// Rewinds ct to the line's first word for the second pass.
			ct = ct - number_of_words[0];
			for (int j = 0; j < number_of_words[0]; j++) {
				if (words[ct].done)
					words[ct].x += (getWidth() - offset) / 2;
				else {
					// Centres the slot row: with width 700 and offset 600, every slot moves right
					// by (700-600)/2 = 50.
					words[ct].shx += (getWidth() - offset) / 2;
					// Start x falls between getWidth()/2 - widest_word and getWidth() -
					// widest_word, i.e. in the right half shifted left by one slot.
					words[ct].x = (int) (((float) (getWidth()) * Math.random() / 2) - widest_word) + getWidth() / 2;
					// Start y lies from vertical_offset - h to getHeight() - 30 - 2*h, where h is
					// words[0].h used for every word.
					words[ct].y = vertical_offset + (int) ((float) (getHeight() - words[0].h - 30 - vertical_offset) * Math.random()) - words[0].h;
				}
				// keep scattered words away from the edges
				if (words[ct].y <= 50)
					words[ct].y += 100;
				// These nudges apply to every word, done or not, and each is a single fixed shift
				// rather than a clamp.
				if (words[ct].y > getHeight() - 10)
					words[ct].y -= 20;
				if (words[ct].x <= 10)
					words[ct].x += 20;
				if (words[ct].x > getWidth() - 10)
					words[ct].x -= 20;
				ct++;

			}
		}
	}

	/**
	 * Multi-line layout: words are named Name_word_line_index, loaded at getWidth()/500, spaced by
	 * the widest word and stacked one row per line.
	 */
	private void load_resources_mode2() {
		int total_words = 0;
		number_of_words = new int[Number];
		for (int i = 0; i < Number; i++) {
			number_of_words[i] = 0;
			while (getResources().getIdentifier(Name + "_word_" + (i + 1) + "_" + (number_of_words[i] + 1), "drawable", application_pkg_name) != 0)
				number_of_words[i]++;
			Log.v("per line", "" + number_of_words[i]);
			total_words += number_of_words[i];
		}
		Log.v("total", "" + total_words);
		words = new Word[total_words];
		int ct = 0;
		for (int i = 0; i < Number; i++) {

			Log.v("i", "" + i);
			for (int j = 0; j < number_of_words[i]; j++) {
				if (ct < total_words) {
					words[ct] = new Word();
					words[ct].load_bitmap(getResources(), Name + "_word_" + (i + 1) + "_" + (j + 1), (float) getWidth() / 500);
					words[ct].done = false;
				}
				ct++;
			}

		}
		int widest_word = 0;
		ct = 0;
		for (int i = 0; i < Number; i++)
			for (int j = 0; j < number_of_words[i]; j++) {
				if (words[ct].w > widest_word)
					widest_word = words[ct].w;
				ct++;
			}

		ct = 0;
		for (int i = 0; i < Number; i++) {
			int offset = 0;
			for (int j = 0; j < number_of_words[i]; j++) {
				words[ct].bw = widest_word;
				if (words[ct].done) {
					words[ct].x = offset;
					words[ct].y = words[ct].h * i + vertical_offset;
					Log.v("x", "" + words[ct].x);
					Log.v("y", "" + words[ct].y);
				} else {
					words[ct].shx = offset;
					words[ct].shy = words[ct].h * i + vertical_offset;
				}
				offset += widest_word;
				ct++;
			}
			ct = ct - number_of_words[i];
			for (int j = 0; j < number_of_words[i]; j++) {
				if (words[ct].done)
					words[ct].x += (getWidth() - offset) / 2;
				else {
					words[ct].shx += (getWidth() - offset) / 2;
					words[ct].x = (int) (((float) (getWidth()) * Math.random()));
					// Start positions lie below the Number rows of slots, each row assumed as tall
					// as words[0].
					words[ct].y = Number * words[0].h + vertical_offset + (int) ((float) (getHeight() - Number * words[0].h - 30 - vertical_offset) * Math.random());
				}
				ct++;
			}
		}
	}

	/**
	 * Loads the word images of all lines, lays out their target slots
	 * and scatters the words that are not yet placed.
	 */
	private void load_resources() {
		int total_words = 0;
		number_of_words = new int[Number];
		for (int i = 0; i < Number; i++) {
			number_of_words[i] = 0;
			while (getResources().getIdentifier(Name + "_word_" + (i + 1) + "_" + (number_of_words[i] + 1), "drawable", application_pkg_name) != 0)
				number_of_words[i]++;
			Log.v("per line", "" + number_of_words[i]);
			total_words += number_of_words[i];
		}
		Log.v("total", "" + total_words);
		words = new Word[total_words];
		int ct = 0;
		for (int i = 0; i < Number; i++) {

			Log.v("i", "" + i);
			for (int j = 0; j < number_of_words[i]; j++) {
				if (ct < total_words) {
					words[ct] = new Word();
					words[ct].load_bitmap(getResources(), Name + "_word_" + (i + 1) + "_" + (j + 1), (float) getWidth() / 500);
					words[ct].done = false;
				}
				ct++;
			}

		}
		ct = 0;
		for (int i = 0; i < Number; i++) {
			int offset = 0;
			for (int j = 0; j < number_of_words[i]; j++) {
				if (words[ct].done) {
					words[ct].x = offset;
					words[ct].y = words[ct].h * i + vertical_offset;
					Log.v("x", "" + words[ct].x);
					Log.v("y", "" + words[ct].y);
				} else {
					words[ct].shx = offset;
					words[ct].shy = words[ct].h * i + vertical_offset;
				}
				// Unlike the other loaders, each slot advances by that word's own w, and bw is not
				// set.
				offset += words[ct].w;
				ct++;
			}
			ct = ct - number_of_words[i];
			for (int j = 0; j < number_of_words[i]; j++) {
				if (words[ct].done)
					words[ct].x += (getWidth() - offset) / 2;
				else {
					words[ct].shx += (getWidth() - offset) / 2;
					words[ct].x = (int) (((float) (getWidth()) * Math.random()));
					words[ct].y = Number * words[0].h + vertical_offset + (int) ((float) (getHeight() - Number * words[0].h - 30 - vertical_offset) * Math.random());
				}
				ct++;
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.WHITE);
		if (state == 0) {
			Bitmap tp = BitmapFactory.decodeResource(getResources(),
					R.drawable.islamback);
			// Scaled to exactly the view size, so the background is stretched without keeping its
			// aspect ratio.
			design1 = Bitmap
					.createScaledBitmap(tp, getWidth(), getHeight(), true);
			// The unscaled source is no longer needed once the scaled copy exists; at the exact view
			// size the scaled bitmap is the source itself.
			if (design1 != tp)
				tp.recycle();
			Log.v("getWidth", "" + getWidth());
			Log.v("getHeight", "" + getHeight());
			kid_reading_ayas = new Kid(this.getContext());
			kid_reading_ayas.set_kid_image_resource("kid_talk");
			kid_reading_ayas.set_number_of_kid_frames(4);
			// Kid frames are scaled to half the view width.
			kid_reading_ayas.load_bitmap(getResources(), getWidth() / 2);
			kid_reading_ayas.x = 0;
			// Puts the kid in the bottom-left corner, using the first frame's scaled height.
			kid_reading_ayas.y = getHeight() - kid_reading_ayas.img[0].getHeight();
			load_resources_mode2_onlyone();
			// Set before the recitation starts; the frame that runs this branch shows only the
			// white fill, and drawing starts with the next frame.
			state = 1;
			Log.v("MEDIA FILE", "s_"+Name+lineNumber);
			kid_reading_ayas.say(getResources(), getResources().getIdentifier("s_" + Name + (lineNumber + 1), "raw", application_pkg_name));
		} else {
			Paint paint = new Paint();
			canvas.drawBitmap(design1, 0, 0, paint);
			kid_reading_ayas.draw(canvas);

			for (int i = 0; i < words.length; i++) {
				words[i].draw(canvas);
			}
		}
		// Requests the next frame on every draw; Kid.draw advances its frames only when it is
		// drawn, so the talking animation depends on this loop.
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		PointF i = new PointF(event.getX(), event.getY());
		Log.v("touch", "screen");
		// The break below means at most one word handles each event.
		for (int j = 0; j < words.length; j++)
			if (words[j].done == false) {
				// A press picks the first not-done word under the finger that is not already
				// focused; moves and releases go only to a word that is focused.
				if (((event.getAction() == MotionEvent.ACTION_DOWN) && words[j].touched(i) && (!words[j].focused))
						|| ((event.getAction() != MotionEvent.ACTION_DOWN) && (words[j].focused))) {
					Log.v("touch", "word");
					words[j].handle_touched(event, this);
					if (words[j].done)
						total_words--;
					// Checked after every handled event, so the bravo clip starts as soon as the
					// last word turns done.
					if (total_words <= 0) {
						kid_reading_ayas.finishing = true;
						// Gives 0 or 1 with equal chance, choosing between the two bravo clips.
						int t = (int) (Math.random() * 2);
						if (t == 0) {
							kid_reading_ayas.say(getResources(), R.raw.bravo1);

						} else {
							kid_reading_ayas.say(getResources(), R.raw.bravo2);

						}
					}
					break;
				}
			}
		return true;
	}
}
