/*
 * Displays one supplication from a fixed table, with previous and next buttons to step through the
 * rows. The starting row comes from the launching intent. Each move updates the text and the sound
 * resource name on the Supplications_View and then invalidates it. All views sit at fixed pixel
 * positions in an AbsoluteLayout, and speech is stopped when the activity pauses.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsoluteLayout;
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.TextView;

public class Supplications extends Activity {

	AbsoluteLayout pAbsoluteLayout;
	Supplications_View supplications_View;
	TextView supplication_tView,go_left_tView,go_right_tView;
	/**
	 * Zero-based row index into set_of_supplication. The sound name adds one, so row 0 maps to
	 * "daily_supplication_1".
	 */
	int current_supplication = 0;
	
	/**
	 * Each row is a pair: column 0 is the heading and column 1 is the supplication text. Both are
	 * shown together, joined by a colon and line breaks.
	 */
	String[][] set_of_supplication = { 
		{"عند الاستيقاظ من النوم","الحمد لله الذي أحيانا بعد ما اماتنا و اليه النشور"},
		{"قبل دخول الحمام","بسم الله. اللهم اني أعوذ بك من الخبث و الخبائث"},
		{"بعد الخروج من الحمام","غفرانك"},
		{"عند لبس الملابس","الحمد لله الذي كساني هذا الثوب و رَزَقَنِيهْ من غير حَوْلٍ مني و ﻻ قوة."},
		{"قبل خلع الملابس","بسم الله."},
		{"دعاء ما قبل الأكل","بسم الله."},
		{"دعاء الانتهاء من الطعام","الحمد لله"},
		{"عند الافطار في رمضان","ذهب الظمأ و ابتلت العروق وثبت اﻷجر ان شاء الله."},
		{"عند الوضوء","بسم الله."},
		{"عند الانتهاء من الوضوء"," اشهد ان ﻻ اله الا الله وحده ﻻ شريك له و اشهد ان محمدا عبده و رسوله."},
		{"عند سماع الأذان","الله اكبر. الله أكبر. اشهد ان ﻻ اله الا الله.  اشهد ان ﻻ اله الا الله. اشهد ان محمدا رسول الله. حي على الصلاة. ﻻ حول و لا قوة الا بالله. حي على الفلاح. ﻻ حول و لا قوة الا بالله. الله اكبر. الله أكبر. ﻻ اله الا الله."},
		{"عند الذهاب الى المسجد","اللهم اجعل في قلبي نورا, و في بصري نورا, و في سمعي نورا, و عن يميني نورا, و عن شمالي نورا, و من فوقي نورا, و من تحتي نورا, و من أمامي و خلفي نورا , و اجعل لي نورا."},
		{"عند دخول المسجد", "أعوذ بالله العظيم, و بوجهه الكريم, و سلطانه القديم, من الشيطان الرجيم, بسم الله و السلام على رسول الله. اللهم افتح لي ابواب رحمتك"},
		{"عند الخروج من المسجد", "بسم الله و الصلاة و السلام على رسول الله, اللهم اني اسألك من فضلك, اللهم اعصمني من الشيطان الرجيم"},
		{"دعاء طرد الوسواس", "أعوذ بالله من الشيطان الرجيم."},
		{"عند دخول البيت", "بسم الله ولجنا,و بسم الله خرجنا, و على ربنا توكلنا."},
		{"عند الخروج من البيت", "بسم الله, توكلت على الله, و ﻻ حول و لا قوة الا بالله."},
		{"دعاء الركوب و السفر", "بسم الله و الحمد لله و سبحان الذي سخر لنا هذا و ما كنا له مقرِنين. و انا الى ربنا لمنقلبون. الحمد لله, الحمد لله, الحمد لله, الله أكبر, الله أكبر, الله أكبر,سبحانك اللهم اني ظلمت نفسي فاغفر لي, انه لا يغفر الذنوب اﻻ انت."},
		{"دعاء البلاء", "إنا لله و انا اليه راجعون."},
		{"دعاء دخول السوق", "ﻻ اله الا الله و حده لا شريك له, له الملك و له الحمد يحيي و يميت, بيده الخير, و هو على كل شيء قدير."},
		{"عند الغضب", "أعوذ بالله من الشيطان الرجيم."},
		{"عند نزول المطر", "اللهم صَيِّبا نفعا"},
		{"بعد نزول المطر", "نزل المطر بفضل الله و رحمته"},
		{"دعاء رؤية الأحلام المزعجة", "أعوذ بكلمات الله التامات من غضبه و عقابه و شر عباده , و من هَمَزات الشياطين."},
		{"عندما انت تعطس", "الحمدلله"},
		{"عندما أحدهم يعطس", "يرحمك الله"},
		{"عند الفرحة او اﻷعجاب", "سبحان الله و الله اكبر."},
		{"عند سماع الرعد", "سبحان الله الذي يسبح الرعد بحمده و الملائكة من خِيفَتِه."},
		{"عند العاصفة الشديدة", "اللهم اني اسألك خيرها و أعوذ بك من شرها."},
		{"دعاء ما قبل النوم", " بإسمك اللهم أموت و أحيا" }
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Portrait is requested before any view is built, and every position below is a fixed
		// pixel coordinate.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Any exception here is only printed. If the extra is missing or not numeric, parsing
		// fails and setContentView is never reached, so the screen stays empty.
		try {
			pAbsoluteLayout = new AbsoluteLayout(this);
			supplications_View = new Supplications_View(this);
			pAbsoluteLayout.addView(supplications_View);
			supplication_tView = new TextView(this);
			go_left_tView = new TextView(this);
			go_right_tView = new TextView(this);
			
			// The caller passes the index as a String, not an int, so it is parsed here. An index
			// outside the table throws later, at the first setText.
			current_supplication = Integer.parseInt(getIntent().getExtras().getString("requested_supplication_listview_index"));
			supplications_View.current_sound_resource_name = "daily_supplication_" + (Integer.toString(current_supplication + 1));

			supplications_View.invalidate(); // Load Daily supplication sound resoucre

			// One listener serves both buttons and tells them apart by object identity.
			OnClickListener browsing_direction_clicklistener = new OnClickListener() {
				@Override
				public void onClick(View v) {

					if (v == go_left_tView) {
						// Clamps at the first row: a previous press on row 0 leaves it at 0.
						if (current_supplication <= 0) {
							current_supplication = 0;
						} else
							--current_supplication;
					}
					if (v == go_right_tView) {
						// Clamps at the last row, so a next press there changes nothing. The text
						// and sound name are still reassigned below.
						if (current_supplication >= set_of_supplication.length - 1) {
							current_supplication = set_of_supplication.length - 1;
						} else
							++current_supplication;
					}

					// The view's state is reset before the redraw, so a new supplication starts
					// from the default state rather than whatever the previous one left.
					supplications_View.state = 0; // Default state
					supplications_View.current_sound_resource_name = "daily_supplication_" + Integer.toString(current_supplication + 1);
					supplication_tView.setText(set_of_supplication[current_supplication][0] + ":\n\n"
							+ set_of_supplication[current_supplication][1]);
					supplications_View.invalidate();
				}
			};

			// The first display uses a single line break after the heading. The listener uses two.
			supplication_tView.setText(set_of_supplication[current_supplication][0] + ":\n"
					+ set_of_supplication[current_supplication][1]);
			supplication_tView.setTextColor(Color.BLACK);
			supplication_tView.setTextSize(25);
			supplication_tView.setVisibility(View.VISIBLE);

			go_left_tView.setTextColor(Color.BLACK);
			go_left_tView.setTextSize(25);
			go_left_tView.setBackgroundResource(R.drawable.previous_arabic_1);
			go_left_tView.setVisibility(View.VISIBLE);
			go_left_tView.setGravity(Gravity.LEFT);
			go_left_tView.setOnClickListener(browsing_direction_clicklistener);
			go_left_tView.setWidth(20);

			go_right_tView.setTextColor(Color.BLACK);
			go_right_tView.setTextSize(25);
			go_right_tView.setBackgroundResource(R.drawable.next_arabic_1);
			go_right_tView.setVisibility(View.VISIBLE);
			go_right_tView.setGravity(Gravity.RIGHT);
			go_right_tView.setWidth(20);
			go_right_tView.setOnClickListener(browsing_direction_clicklistener);

			// The last two constructor arguments are the initial x and y. They are overwritten
			// right after with 250 and 450.
			AbsoluteLayout.LayoutParams go_left_tView_layout_params = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 20, 10);
			go_left_tView_layout_params.x = 250;
			go_left_tView_layout_params.y = 450;

			AbsoluteLayout.LayoutParams go_right_tView_layout_params = new AbsoluteLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 20, 10);
			// This sits 100 pixels to the right of the previous button on the same row, y = 450.
			go_right_tView_layout_params.x = 350;
			go_right_tView_layout_params.y = 450;

			AbsoluteLayout.LayoutParams supplication_tView_layout_params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, 50, 50);
			
			supplication_tView.setGravity(Gravity.CENTER);
			supplication_tView_layout_params.x = 25;
			supplication_tView_layout_params.y = 50;
			// A width of 400 starting at x = 25 bounds where the centred text wraps.
			supplication_tView.setWidth(400);

			// The buttons are added after the Supplications_View, which was added first, so they
			// draw on top of it.
			pAbsoluteLayout.addView(go_left_tView, go_left_tView_layout_params);
			pAbsoluteLayout.addView(go_right_tView, go_right_tView_layout_params);
			pAbsoluteLayout.addView(supplication_tView, supplication_tView_layout_params);

			setContentView(pAbsoluteLayout);
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPause() {
		try {
			super.onPause();
			// This stops any speech still playing when the activity leaves the foreground. If
			// onCreate failed before the view was created, the resulting exception is caught and
			// printed.
			supplications_View.kid_saying_supplication.speech.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
