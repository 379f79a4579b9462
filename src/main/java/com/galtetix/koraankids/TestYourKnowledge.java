/*
 * Runs a multiple-choice quiz over a fixed table of Arabic questions, then opens a certificate
 * screen once every row has been answered correctly. onCreate binds the views, puts one shared
 * answer listener on all four answer views and asks the first question through
 * lookup_and_ask_question. A correct click hides the other answers, plays a sound, reveals the
 * next button and advances current_question_number. A wrong click only plays a different sound and
 * leaves the question open. The next button either asks the row at the new index or, once the
 * index has reached the table's length, starts TestYourKnowledgeCertificate.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Quiz progress lives only in instance fields, so a new instance of this activity starts again at
 * row 0.
 */
public class TestYourKnowledge extends Activity {

	/**
	 * The four answer views are filled from one shuffled row, so which view holds the correct
	 * answer changes each time a question is asked.
	 */
	TextView question_title_textview, question_textview, answer1_textView,
			answer2_textView, answer3_textView, answer4_textView;
	/**
	 * Its background is cleared to transparent on a correct answer and restored from the
	 * answers_tablelayout_background drawable when the next question is shown.
	 */
	TableLayout answers_table_layout;
	TableRow answers_table_row1, answers_table_row2;
	/**
	 * Hidden and unclickable while a question is open; it is shown only after the correct answer
	 * is clicked.
	 */
	Button go_to_next_question_button;
	/**
	 * Holds the most recent sound. Each answer click stops and releases the previous player before
	 * creating a new one, and onDestroy releases whatever is left.
	 */
	MediaPlayer mediaPlayer;

	@Override
	protected void onResume() {
		super.onResume();
		// A new AdManager is made on every resume and asked to show an ad in the ad_frame view.
		new AdManager(this).showAd(R.id.ad_frame, false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player from the last answer click, if one was created, when the activity
		// ends.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
	}

	// each row: question, correct answer, then three wrong answers
	String[][] questions_vs_answers_array = {
			{ // [0]
					"ما هو اللقب الذى أطلقه أهل مكة على النبي صلى الله عليه وسلم قبل البعثة؟",
					" الصادق الامين", "السيف المسلول", "الشجاع", "العادل" },

			{ // [1]
					"كم سنة ظل القرآن ينزل في المدينة بعد الهجرة؟", "عشر سنوات",
					"عشرون عاما", "خمسون عاما", "ستون عاما" },

			{ // [2]
					"كم عدد سجدات التلاوة في القرآن الكريم؟", "15", "20", "25", "10" },

			{ // [3]
					"أين وردت الأيةالكريمة التى جمعت اسم 17 نبى؟", "سورة المائدة",
					"سورة الفاتحة", " سورة آل عمران", "سورة الإسراء" },

			{ // [4]
					"ما اسم ناقة النبي صلى الله عليه وسلم ؟", "القصواء",
					"الجوفاء", "الزوراء", "الفحواء" },

			{ // [5]
					"سورة تنتهى جميع اياتها بحرف السين ؟", "سورة الناس",
					"سورة يس", "سورة يونس", " سورة آل عمران" },

			{ // [6]
					"اين ولد سيدنا ابراهيم عليه السلام ؟", "العراق", "سوريا",
					"لبنان", "غور الأردن" },

			{ // [7]
					"ما هي أطول سورة في القرآن الكريم؟", "سورة البقرة",
					"الفاتحة\tسورة ", " سورة آل عمران", "سورة الإسراء" },

			{ // [8]
					"كم كان عمر النبي صلى الله عليه وسلم حين بعث ؟",
					"أربعين عاما", "ثلاثون عاما", "خمسون عاما", "ستون عاما" },

			{ // [9]
					"الكعبة مغطاة بغطاء مطرز بآيات من القرآن الكريم, ما اسمه",
					"الكسوة", "الغطاء", "الحجاب", "الستائر" },

			{ // [10]
					"من بنى الكعبة ؟", "النبي ابراهيم", "النبي محمد",
					"النبي عيسى", "النبي موسى" },

			{ // [11]
					"ما اسم الحجر الموجود داخل الكعبة", "الحجر الأسود",
					"الأحمر الحجر", "الحجر الأزرق", "الحجر الليلكي" },

			{ // [12]
					"من اين اتى هذا الحجر", "الجنة", "كوكب المريخ",
					"مصنع للحجارة", "النجم الثاقب" },

			{ // [13]
					"ما اسم المسجد المحيط بالكعبة", "المسجد الحرام",
					"المسجد النبوي", "مسجد قباء", "المسجد اﻷقصى" },

			{ // [14]
					"اسم احد الملائكة  التي تدون ما نقوم به", "كراما كاتبين",
					"عزرائيل", "اسرافيل", "جبريل" },

			{ // [15]
					"ماذا تقول عندما تعطس", "الحمد الله", "ﻻ إله إﻻ الله",
					"استغفر الله", "يا الله" },

			{ // [16]
					"من خلق الارض والنجوم والكواكب والسماء والانهار والازهار",
					"الله", "النبي محمد", "الناس", "ﻻ أحد" },

			{ // [17]
					"ما معنى الإسلام", "إطاعة الله", "إطاعة الاستاذ",
					"اطاعةالوالدين", "اطاعة الأجداد" },

			{ // [18]
					"ما هو اول شهر في السنة الهجرية", "محرم", "شوال", "رمضان",
					"ربيع الثاني" },

			{ // [19]
					"ركائز اﻹسلام ايضا تدعى", "أركان اﻹسلام", "عواميد اﻹسلام",
					"حجج اﻹسلام", "سند اﻹسلام" },

			{ // [20]
					"من هم الحسن والحسين", "أحفاد النبي", "اصحاب النبي",
					"اوﻻد عم النبي", "اعداء النبي" },

			{ // [21]
					"الفجر هو", "قبل شروق الشمس", "بعد شروق الشمس",
					"بعد مغيب الشمس", "قبل مغيب الشمس" },

			{ // [22]
					"ولد النبي محمد في", "مكة المكرمة", "الرياض", "القدس",
					"المدينة  المنورة" },

			{ // [23]
					"هل يستطيع المسلم ان يأكل لحم الخنزير", " كلا! فهو حرام",
					"نعم! ﻷنه حلال", "عندما يكون مطهوا", "ﻻ! ﻷنه حيوان بري" },

			{ // [24]
					"من يستطيع ان يسمعنا ويرانا دائما وأينما كنا ",
					"الله السميع", "الأشباح", "الملائكة", "اﻷهل" },

			{ // [25]
					"ما اسم والدة النبي محمد(ص)", "آمنة بنت وهب", "زينب",
					"عائشة", "خديجة بنت خويلد" },

			{ // [26]
					"من هم الذين عاشوا زمن النبي", "أصحابه", "اصدقاؤه",
					"رفاقه", "اﻷنصار" },

			{ // [27]
					"أحد اركان الإسلام هو ...", "الزكاة", "قيادة السيارة",
					"حفظ القرآن", "التصدق على الفقراء" },

			{ // [28]
					"الوضوء هو ..", "الغسيل قبل الصلاة", "الركوع", "الصدقة",
					"الدعاء" },

			{ // [29]
					"الحديث هو ..", "أقوال النبي", "اﻷغاني",
					"اشعار عربية", "أناشيد اسلامية" },

			{ // [30]
					"يحج المسلمون الى...", "البيت الحرام", "القدس",
					"المدينة المنورة", "جدة" },

			{ // [31]
					"ما هي لغة القرآن", "اللغة العربية", "اللغة الصينية",
					"اللغة اﻹنجليزية", "اللغة الفرنسية" },

			{ // [32]
					"ما هو رمضان", "شهر الصوم", "شهر اﻷعياد",
					"شهر الطعام", "شهر الدعوة الى الله" },

			{ // [33]
					"كم هي اركان اﻹسلام", "خمسة", "اثنين", "عشرة", "ثمانية" },

			{ // [34]
					"أي من التالي من الاشهر الهجرية", "جمادى اﻷولى",
					"سبتمبر", "الشهر الماضي", "نيسان" },

			{ // [35]
					"من شروط الصيام...", "ﻻ تشرب او تأكل", "عدم الكلام",
					"ضرب الناس", "الكذب" },

			{ // [36]
					"على من يجب الصيام", "على المسلم الشاب", "على العجوز",
					"على الأطفال", "ﻻ أحد" },

			{ // [37]
					"ما المستحب عند اﻷفطار", "الدعاء", "السكوت",
					"المباشرة فوراَ باﻷكل", "ﻻ شيء" },

			{ // [38]
					"ما فائدة الصيام", "يقوي الصائم", "يجعلك رياضيا قويا",
					"يضعف الصائم", "يجعلك سريعا" },

			{ // [39]
					"لو كان طارق يمتلك 400 قطعة نقدية و مر على امتلاكه لها أكثر من عام؛ ما هي قيمة الزكاة المتوجب دفعها",
					"10 قطع", "100 قطعة", "80 قطعة", "8 قطع" },

			{ // [40]
					"أي العبارات التالية هي الأصح", "الشرب ناسيا ﻻ يبطل الصوم",
					"الصلاة في البيت افضل من المسجد", "البيت الحرام في فلسطين",
					"البحر ﻻ يتغير لونه" },

			{ // [41]
					"دعاءُ الافطار هو", "اللهم لك صمت و على رزقك افطرت",
					"اعوذ بك من الخبث و الخبائث", "اصبحنا واصبح الملك لله",
					"اللهم ﻻ تؤاخذنا ان نسينا" },

			{ // [42]
					"ماذا نقول قبل البدء بتلاوة القران", "أعوذ بالله من الشيطان الرجيم",
					"قل أعوذ برب الناس", "قل أعوذ برب الفلق", "الحمد لله" },

			{ // [43]
					"لكسب مودة الأهل يجب...", "احترامهم و ايفاء الوعد لهم",
					"الكذب عليهم", "أخذ المصروف يوميا", "ان تبقَ هادئًا" },

			{ // [44]
					"ماذا تعني كلمة كفواً في سورة الإخلاص",
					"لا يوجد شبيه لله",
					"هناك أحد مع الله",
					"هناك مثيل لله",
					"من هو بقوة الله" },

			{ // [45]
					"أي الصلوات التالية ليست من الصلوات المفروضة",
					"صلاة التراويح", "صلاة عيد الفطر", "صلاة الفجر",
					"الصلاة على النبي" },

			{ // [46]
					"ايّ من الأفعال التالية لا يجب فعلها قبل أداء الصلاة",
					"شرب الماء البارد", "شرب الماء الساخن", "الأكل",
					"السلام" },

			{ // [47]
					"أي الاحتمالات التالية ليس من فرائض الوضوء", "غسل الفم",
					"غسل اليدين", "غسل القدمين", "غسل الكعبين", "غسل الرأس" },

			{ // [48]
					"كم هو مجموع ركعات كل الصلوات الخمس", "17", "10", "12",
					"15" },

			{ // [49]
					"أثناء الصلاة يجب الإنتباه الى الأمور التالية باستثناء",
					"الضحك", "الطعام", "جرس الباب", "الإلتفات والنظر" },

			{ // [50]
					"احدى أركان الصلاة", "قراءة الفاتحة", "التشهد", "النوم",
					"السجود" },

			{ // [51]
					"ليلة القدر قد تحصل في إحدى الليالي التالية باستثناء",
					"ليلة 10", "ليلة 27", "ليلة 26", "ليلة 23" },

			{ // [52]
					"عندما نسمع الاذان", "نردد ما يقوله المؤذن", "نصلي على النبي",
					"ننادي أهلنا", "نلعب مع الأصدقاء" },

			{ // [53]
					"شروط صلاة الجماعة", "اﻹقتداء باﻹمام و الصلاة خلفه",
					"ان نجمع الصدقة", "نصلي السَُنَّة", "الصلاة لوحدك" },

			{ // [54]
					"عادة عندما ندخل المسجد...", "نصلي صلاة التحية",
					"نسلّم و نحيي اﻹمام", "نتسلى مع اﻷصدقاء", "النظر حولنا" },

			{ // [55]
					"في اي ركعة نردد الصلاة الابراهيميّة من صلاة الظهر",
					"ركعة الرابعة", "ركعة اﻷولى", "ركعة الثانية", "الركعة الثالثة" },

			{ // [56]
					"إختر العبارة الصحيحة عن صلاة الجمعة", "صلاة فيها خُطْبة اﻹمام و ركعتين في جماعة",
					"صلاة فيها خُطْبة اﻹمام و ركعة في جماعة", "صلاة عادية", "صلاة ثلاث خُطَب و اربع ركعات" },

			{ // [57]
					"من مبطلات الصلاة", "اﻷكل و الشرب عمدا",
					"ترك ركن من أركان الصلاة", "الكلام مع الناس", "الضحك" },

			{ // [58]
					"من آداب الصلاة", "الخشوع في الصلاة", "النظر عالياً",
					"الصراخ", "النظر يمينا او شمالا" } };

	/**
	 * Index of the row being asked; it rises by one only on a correct answer. For example, after
	 * the correct answer to row 58, the last of 59 rows, it becomes 59, which equals the table's
	 * length, so the next button then opens the certificate.
	 */
	int current_question_number = 0;

	Random r = new Random();
	/**
	 * Holds a value from 1 to 9, since nextInt(9) returns 0 through 8.
	 */
	int i1 = r.nextInt(9) + 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All setup runs inside one try. On any exception the stack trace is printed and the
		// remaining setup is skipped, which leaves later views without listeners.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.test_your_knowledge);

			// The font is loaded from assets and applied only to the title view.
			Typeface tf = Typeface.createFromAsset(getAssets(),
					"fonts/arial.ttf");
			question_title_textview = (TextView) findViewById(R.id.question_title_textview);
			question_title_textview.setTypeface(tf);
			question_title_textview.setTextColor(Color.BLACK);

			question_textview = (TextView) findViewById(R.id.question_textview);
			question_textview.setTextSize(21);
			question_textview.setTextColor(Color.BLACK);
			answers_table_layout = (TableLayout) findViewById(R.id.answers_tablelayout);
			answers_table_row1 = (TableRow) findViewById(R.id.answers_table_row1);
			answers_table_row2 = (TableRow) findViewById(R.id.answers_table_row2);
			answer1_textView = (TextView) findViewById(R.id.answer1_textview);
			answer1_textView.setTextColor(Color.BLACK);
			answer2_textView = (TextView) findViewById(R.id.answer2_textview);
			answer2_textView.setTextColor(Color.BLACK);
			answer3_textView = (TextView) findViewById(R.id.answer3_textview);
			answer3_textView.setTextColor(Color.BLACK);
			answer4_textView = (TextView) findViewById(R.id.answer4_textview);
			answer4_textView.setTextColor(Color.BLACK);
			answer1_textView.setTextSize(20);
			answer2_textView.setTextSize(20);
			answer3_textView.setTextSize(20);
			answer4_textView.setTextSize(20);

			// One listener serves all four answer views. It works out which view was clicked by id
			// only after the text comparison has passed.
			OnClickListener clickListener = new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d("CURRENT COUNT", current_question_number + "");
					// The previous sound is stopped and released before a new player is created,
					// so each click holds at most one player.
					if (mediaPlayer != null) {
						mediaPlayer.stop();
						mediaPlayer.release();
					}
					// The clicked text is compared with column 1 of the current row, the correct
					// answer. Shuffling moves the strings between views but keeps them unchanged,
					// so the match works whichever view holds the correct one.
					if (((TextView) v)
							.getText()
							.equals(questions_vs_answers_array[current_question_number][1])) {
						// Only here does the next button become clickable again; it was made
						// unclickable when the question was asked.
						go_to_next_question_button.setClickable(true);
						answers_table_layout.setBackgroundColor(Color.TRANSPARENT);
						// In each case the clicked view stays visible but unclickable, so the same
						// correct answer cannot advance the counter twice. The other three views
						// are removed from the layout with GONE.
						switch (v.getId()) {
						case R.id.answer1_textview:
							answer1_textView.setTextColor(Color.BLACK);
							answer1_textView.setClickable(false);
							answer2_textView.setVisibility(View.GONE);
							answer3_textView.setVisibility(View.GONE);
							answer4_textView.setVisibility(View.GONE);
							break;
						case R.id.answer2_textview:
							answer2_textView.setTextColor(Color.BLACK);
							answer2_textView.setClickable(false);
							answer1_textView.setVisibility(View.GONE);
							answer3_textView.setVisibility(View.GONE);
							answer4_textView.setVisibility(View.GONE);
							break;
						case R.id.answer3_textview:
							answer3_textView.setTextColor(Color.BLACK);
							answer3_textView.setClickable(false);
							answer2_textView.setVisibility(View.GONE);
							answer1_textView.setVisibility(View.GONE);
							answer4_textView.setVisibility(View.GONE);
							break;
						case R.id.answer4_textview:
							answer4_textView.setTextColor(Color.BLACK);
							answer4_textView.setClickable(false);
							answer2_textView.setVisibility(View.GONE);
							answer3_textView.setVisibility(View.GONE);
							answer1_textView.setVisibility(View.GONE);
							break;

						}
						// MediaPlayer.create returns null when the resource cannot be prepared, so
						// start is called only after the null check.
						mediaPlayer = MediaPlayer.create(
								getApplicationContext(), R.raw.bravo1);
						if (mediaPlayer != null) {
							mediaPlayer.start();
						}
						go_to_next_question_button.setVisibility(View.VISIBLE);
						// The counter is incremented last, after the view updates, so the log line
						// and the comparison above both use the index of the question on screen.
						current_question_number++;
					} else {
						// A wrong answer changes nothing but the sound. All four answers stay
						// clickable, so the user can try again.
						mediaPlayer = MediaPlayer.create(
								getApplicationContext(), R.raw.wrong);
						if (mediaPlayer != null) {
							mediaPlayer.start();
						}
					}
				}
			};
			answer1_textView.setOnClickListener(clickListener);
			answer2_textView.setOnClickListener(clickListener);
			answer3_textView.setOnClickListener(clickListener);
			answer4_textView.setOnClickListener(clickListener);
			// The button is looked up after the answer listener is built. This works because the
			// listener reads the field only when a click happens.
			go_to_next_question_button = (Button) findViewById(R.id.go_to_next_question_button);
			// On a fresh instance the counter is 0, so row 0 is always asked first and the next
			// button starts hidden.
			if (current_question_number == 0) {
				lookup_and_ask_question(0);
				go_to_next_question_button.setClickable(false);
				go_to_next_question_button.setVisibility(View.GONE);
			}
			go_to_next_question_button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reaching the length means every row has been answered. The button is
					// disabled so that repeated taps cannot open several certificate screens.
					if (current_question_number == questions_vs_answers_array.length) {
						go_to_next_question_button.setEnabled(false);
						Intent i = new Intent(TestYourKnowledge.this,
								TestYourKnowledgeCertificate.class);
						startActivity(i);
					} else {
						// Asks the row at the already incremented index. It then undoes each
						// change the correct-answer branch made: visibility, text color,
						// clickability and the table background.
						lookup_and_ask_question(current_question_number);
						go_to_next_question_button.setClickable(false);
						go_to_next_question_button.setVisibility(View.GONE);
						answer1_textView.setVisibility(View.VISIBLE);
						answer2_textView.setVisibility(View.VISIBLE);
						answer3_textView.setVisibility(View.VISIBLE);
						answer4_textView.setVisibility(View.VISIBLE);
						answer1_textView.setTextColor(Color.BLACK);
						answer2_textView.setTextColor(Color.BLACK);
						answer3_textView.setTextColor(Color.BLACK);
						answer4_textView.setTextColor(Color.BLACK);
						answer1_textView.setClickable(true);
						answer2_textView.setClickable(true);
						answer3_textView.setClickable(true);
						answer4_textView.setClickable(true);
						answers_table_layout.setBackgroundResource(R.drawable.answers_tablelayout_background);
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows one row: the question goes in the question view and its four answers go across the
	 * answer views in random order. Only elements 0 to 4 of a row are read, so a row with more
	 * entries, such as row 47, never shows the extras. An index equal to the length does nothing;
	 * a larger one would throw.
	 */
	void lookup_and_ask_question(int question_number) {
		if (question_number != questions_vs_answers_array.length) {
			// An Arabic question mark is appended unless the row already ends with one.
			question_textview
					.setText(questions_vs_answers_array[question_number][0]
							+ (questions_vs_answers_array[question_number][0].endsWith("؟") ? "" : "؟"));
			// Arrays.asList gives a fixed-size list backed by a new array. Collections.shuffle can
			// reorder it in place because it only swaps elements.
			List<String> multiple_answers_to_be_shuffled = Arrays.asList(
					questions_vs_answers_array[question_number][1],
					questions_vs_answers_array[question_number][2],
					questions_vs_answers_array[question_number][3],
					questions_vs_answers_array[question_number][4]);
			Collections.shuffle(multiple_answers_to_be_shuffled);
			// Position 0 of the shuffled list goes to answer1_textView, and so on. The correct
			// answer is found later by its text, not by its position.
			answer1_textView.setText(multiple_answers_to_be_shuffled.get(0));
			answer2_textView.setText(multiple_answers_to_be_shuffled.get(1));
			answer3_textView.setText(multiple_answers_to_be_shuffled.get(2));
			answer4_textView.setText(multiple_answers_to_be_shuffled.get(3));
		}
	}

}// end activity
