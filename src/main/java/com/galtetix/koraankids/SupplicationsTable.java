/*
 * Shows thirty styled text views, one per row of a fixed two-column string table, and opens the
 * Supplications activity when one is tapped. The constructor fills the table and sizes the view
 * array. onCreate then binds each view from the layout, sets its label from the row's first
 * column, styles it and attaches one shared click listener. That listener finds the tapped view's
 * position and passes it on as an extra, so view order must match row order. onResume hands the ad
 * frame to AdManager each time the screen comes back.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class SupplicationsTable extends Activity
{
	/**
	 * Filled in onCreate; slot k must hold the view for row k of set_of_supplication, because
	 * click handling turns a view back into its slot index.
	 */
	TextView[] supplications_textviews;
	/**
	 * Each row is {label, text}, and only column 0 is read in this class. Rows share their index
	 * with the text views, so adding a row also needs a new layout id and array slot.
	 */
	String[][] set_of_supplication=null;
	
	/**
	 * Android runs this constructor before onCreate, so both arrays exist by the time the views
	 * are bound.
	 */
	public SupplicationsTable()
	{
	// This length of 30 drives every loop below. It must equal the number of table rows and of ids
	// bound in onCreate, or indexing throws ArrayIndexOutOfBoundsException or a null slot throws
	// NullPointerException.
	supplications_textviews= new TextView[30];
	set_of_supplication= new String[][] {

			/*0*/{"عند الاستيقاظ من النوم","الحمد لله الذي أحيانا بعد ما اماتنا و اليه النشور"},
			/*1*/{"قبل دخول الحمام","بسم الله. اللهم اني أعوذ بك من الخبث و الخبائث"},
			/*2*/{"بعد الخروج من الحمام","غفرانك"},
			/*3*/{"عند لبس الملابس","الحمد لله الذي كساني هذا الثوب و رَزَقَنِيهْ من غير حَوْلٍ مني و ﻻ قوة."},
			/*4*/{"قبل خلع الملابس","بسم الله."},
			/*5*/{"دعاء ما قبل الأكل","بسم الله."},
			/*6*/{"دعاء الانتهاء من الطعام","الحمد لله"},
			/*7*/{"عند الافطار في رمضان","ذهب الظمأ و ابتلت العروق وثبت اﻷجر ان شاء الله."},
			/*8*/{"عند الوضوء","بسم الله."},
			/*9*/{"عند الانتهاء من الوضوء"," اشهد ان ﻻ اله الا الله وحده ﻻ شريك له و اشهد ان محمدا عبده و رسوله."},
			/*10*/{"عند سماع الأذان","الله اكبر. الله أكبر. اشهد ان ﻻ اله الا الله.  اشهد ان ﻻ اله الا الله. اشهد ان محمدا رسول الله. حي على الصلاة. ﻻ حول و لا قوة الا بالله. حي على الفلاح. ﻻ حول و لا قوة الا بالله. الله اكبر. الله أكبر. ﻻ اله الا الله."},
			/*11*/{"عند الذهاب الى المسجد","اللهم اجعل في قلبي نورا, و في بصري نورا, و في سمعي نورا, و عن يميني نورا, و عن شمالي نورا, و من فوقي نورا, و من تحتي نورا, و من أمامي و خلفي نورا , و اجعل لي نورا."},
			/*12*/{"عند دخول المسجد","أعوذ بالله العظيم, و بوجهه الكريم, و سلطانه القديم, من الشيطان الرجيم, بسم الله و السلام على رسول الله. اللهم افتح لي ابواب رحمتك"},
			/*13*/{"عند الخروج من المسجد","بسم الله و الصلاة و السلام على رسول الله, اللهم اني اسألك من فضلك, اللهم اعصمني من الشيطان الرجيم"},
			/*14*/{"دعاء طرد الوسواس","أعوذ بالله من الشيطان الرجيم."},
			/*15*/{"عند دخول البيت","بسم الله ولجنا,و بسم الله خرجنا, و على ربنا توكلنا."},
			/*16*/{"عند الخروج من البيت","بسم الله, توكلت على الله, و ﻻ حول و لا قوة الا بالله."},
			/*17*/{"دعاء الركوب و السفر","بسم الله و الحمد لله و سبحان الذي سخر لنا هذا و ما كنا له مقرِنين. و انا الى ربنا لمنقلبون. الحمد لله, الحمد لله, الحمد لله, الله أكبر, الله أكبر, الله أكبر,سبحانك اللهم اني ظلمت نفسي فاغفر لي, انه لا يغفر الذنوب اﻻ انت."},
			/*18*/{"دعاء البلاء","إنا لله و انا اليه راجعون."},
			/*19*/{"دعاء دخول السوق","ﻻ اله الا الله و حده لا شريك له, له الملك و له الحمد يحيي و يميت, بيده الخير, و هو على كل شيء قدير."},
			/*20*/{"عند الغضب","أعوذ بالله من الشيطان الرجيم."},
			/*21*/{"عند نزول المطر","اللهم صَيّبا نفعا"},
			/*22*/{"بعد نزول المطر","نزل المطر بفضل الله و رحمته"},
			/*23*/{"دعاء رؤية الأحلام المزعجة","أعوذ بكلمات الله التامات من غضبه و عقابه و شر عباده , و من هَمَزات الشياطين."},
			/*24*/{"عندما انت تعطس","الحمدلله"},
			/*25*/{"عندما أحدهم يعطس","يرحمك الله"},
			/*26*/{"عند الفرحة او اﻷعجاب","سبحان الله و الله اكبر."},
			/*27*/{"عند سماع الرعد","سبحان الله الذي يسبح الرعد بحمده و الملائكة من خِيفَتِه."},
			/*28*/{"عند العاصفة الشديدة","اللهم اني اسألك خيرها و أعوذ بك من شرها."},
        	/*29*/{"دعاء ما قبل النوم"," بإسمك اللهم أموت و أحيا"}
			};
	}
	
	
	
	
	
	/* -----------------------------------AD Code-----------------------------------*/
	protected void onResume()
	{
			super.onResume();
			// Runs on every resume, not only the first start, so the ad call repeats whenever the
			// user returns from the detail screen.
			new AdManager(this).showAd(R.id.ad_frame, true);
	}
	/* -----------------------------------AD Code-----------------------------------*/
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before the findViewById calls, which return null until this layout is
		// inflated.
		setContentView(R.layout.supplications_table);
		
		
		// Each id must exist in the supplications_table layout, otherwise findViewById returns
		// null and the styling loop below throws.
		supplications_textviews[0]=(TextView)findViewById(R.id.supplication_textview_id_0);
		supplications_textviews[1]=(TextView)findViewById(R.id.supplication_textview_id_1);
		supplications_textviews[2]=(TextView)findViewById(R.id.supplication_textview_id_2);
		supplications_textviews[3]=(TextView)findViewById(R.id.supplication_textview_id_3);
		supplications_textviews[4]=(TextView)findViewById(R.id.supplication_textview_id_4);
		supplications_textviews[5]=(TextView)findViewById(R.id.supplication_textview_id_5);
		supplications_textviews[6]=(TextView)findViewById(R.id.supplication_textview_id_6);
		supplications_textviews[7]=(TextView)findViewById(R.id.supplication_textview_id_7);
		supplications_textviews[8]=(TextView)findViewById(R.id.supplication_textview_id_8);
		supplications_textviews[9]=(TextView)findViewById(R.id.supplication_textview_id_9);
		supplications_textviews[10]=(TextView)findViewById(R.id.supplication_textview_id_10);				
		supplications_textviews[11]=(TextView)findViewById(R.id.supplication_textview_id_11);
		supplications_textviews[12]=(TextView)findViewById(R.id.supplication_textview_id_12);
		supplications_textviews[13]=(TextView)findViewById(R.id.supplication_textview_id_13);
		supplications_textviews[14]=(TextView)findViewById(R.id.supplication_textview_id_14);
		supplications_textviews[15]=(TextView)findViewById(R.id.supplication_textview_id_15);
		supplications_textviews[16]=(TextView)findViewById(R.id.supplication_textview_id_16);
		supplications_textviews[17]=(TextView)findViewById(R.id.supplication_textview_id_17);
		supplications_textviews[18]=(TextView)findViewById(R.id.supplication_textview_id_18);
		supplications_textviews[19]=(TextView)findViewById(R.id.supplication_textview_id_19);
		supplications_textviews[20]=(TextView)findViewById(R.id.supplication_textview_id_20);
		supplications_textviews[21]=(TextView)findViewById(R.id.supplication_textview_id_21);
		supplications_textviews[22]=(TextView)findViewById(R.id.supplication_textview_id_22);
		supplications_textviews[23]=(TextView)findViewById(R.id.supplication_textview_id_23);
		supplications_textviews[24]=(TextView)findViewById(R.id.supplication_textview_id_24);
		supplications_textviews[25]=(TextView)findViewById(R.id.supplication_textview_id_25);
		supplications_textviews[26]=(TextView)findViewById(R.id.supplication_textview_id_26);
		supplications_textviews[27]=(TextView)findViewById(R.id.supplication_textview_id_27);
		supplications_textviews[28]=(TextView)findViewById(R.id.supplication_textview_id_28);
		supplications_textviews[29]=(TextView)findViewById(R.id.supplication_textview_id_29);
	
		
		for(int i=0;i<supplications_textviews.length;i++)
		{
			// Sets only the label from column 0; for example slot 2 shows the first string of row
			// 2.
			supplications_textviews[i].setText(set_of_supplication[i][0]);
			
			supplications_textviews[i].setTextColor(Color.WHITE);
			supplications_textviews[i].setGravity(Gravity.CENTER);
			
			// Looks the drawable up by name at run time. If no drawable named button exists,
			// getIdentifier returns 0 and no background is applied.
			supplications_textviews[i].setBackgroundResource(SupplicationsTable.this.getResources().getIdentifier("button", "drawable", SupplicationsTable.this.getPackageName()));
			
		}
		
        // All thirty views share this one listener, so it must work out which view was tapped
        // instead of capturing an index.
        View.OnClickListener supplicationClickListener = new View.OnClickListener()
        {
        	@Override
			public void onClick(View v) {
				Intent view_supplication_intent= new Intent(SupplicationsTable.this,Supplications.class);
				
				// Compares object references, not text, so the right index is found even if two
				// views showed the same label.
				for(int k=0;k<supplications_textviews.length;k++)
				{
					if(supplications_textviews[k]==v)
					{
						Log.e("image_view",k+"");
						
						// The index is stored as a String, so a receiver reading it with
						// getIntExtra would not find it. For example, tapping slot 7 sends "7".
						view_supplication_intent.putExtra("requested_supplication_listview_index", Integer.toString(k));
						
						break;
					}
				}
				// The listener is set only on these thirty views, so the loop above always finds a
				// match before this start.
				startActivity(view_supplication_intent);
				
			}
        };
        // Every slot gets the same listener; a view left out of this loop would not respond to
        // taps.
        for(int k=0;k<supplications_textviews.length;k++)
        {
			supplications_textviews[k].setOnClickListener(supplicationClickListener);
        }
		
	}
}
