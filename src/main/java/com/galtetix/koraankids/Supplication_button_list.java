/*
 * Builds a screen of 30 buttons, each labelled with a supplication title from a built-in table,
 * and opens the Supplications activity for the tapped one. onCreate walks indices 0 to 29, finds
 * each button by a generated resource id name, labels it from column 0 of the table row with the
 * same index, and attaches a listener that passes that index onward as a string extra.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Supplication_button_list extends Activity{
	
	/**
	 * Holds the buttons in table order, so slot i shows row i of list_of_supplication.
	 */
	Button [] supplication_buttons;
	
	/**
	 * Each loop pass overwrites this, so once onCreate returns it holds 29; the click listeners
	 * use their own final copy instead.
	 */
	int button_index;
	
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.supplication_list);
	        // The size 30 matches the row count of list_of_supplication, so every index used in
	        // setText has a table row.
	        supplication_buttons=new Button[30];
	        for(int i=0;i<supplication_buttons.length;i++)
	        {
	        	button_index=i;
	        	// each click must open the supplication of its own button, not the last one
	        	final int index=i;
	        	// buttons are looked up by id name: supplication_button_0, supplication_button_1, ...
	        	supplication_buttons[i]=(Button)findViewById(getResources().getIdentifier("supplication_button_"+i,"id",getPackageName()));
	        	// The layout must define an id for every index from 0 to 29. If a name is absent,
	        	// getIdentifier returns 0, findViewById finds no view, and there is no button to
	        	// label here.
	        	supplication_buttons[i].setText(list_of_supplication[i][0]);
	        	View.OnClickListener clickListener = new View.OnClickListener() {
	        		
					@Override
					public void onClick(View v) {
						
					// The index travels as text, for example "7" for the eighth button. It is
					// stored as a String extra, so it is read back as a string and parsed to get
					// the number.
					startActivity(new Intent(Supplication_button_list.this,Supplications.class)
					.putExtra("requested_supplication_listview_index", Integer.toString(index)));
				
						
						
					}
				};
				supplication_buttons[i].setOnClickListener(clickListener);
				
				
			}
	        
	        
	        
	    }
	 /**
	  * Each row pairs a title with the full supplication text, and only the title in column 0 is
	  * read here. As an instance field initializer it is filled during construction, before
	  * onCreate runs.
	  */
	 String list_of_supplication [][]={

			 {"عند الاستيقاظ من النوم","الحمد لله الذي أحيانا بعد ما اماتنا و اليه النشور"},

			 {"قبل دخول الحمام","بسم الله. اللهم اني أعوذ بك من الخبث و الخبائث"},

			 {"بعد الخروج من الحمام","غفرانك"},
					 
			 {"عند لبس الملابس","الحمد لله الذي كساني هذا الثوب و رَزَقَنِيهْ من غير حَوْلٍ مني و لا قوة."},
					 
			 {"قبل خلع الملابس","بسم الله."},
					 
			 {"دعاء ما قبل الأكل","بسم الله."},
					 
			 {"دعاء عند الانتهاء من الطعام","الحمد لله ."},
					 
			 {"عند الافطار في رمضان","ذهب الظمأ و ابتلت العروق و وثبت الأجر ان شاء الله."},
					 
			 {"عند الوضوء","بسم الله."},
					 
			 {"عند الانتهاء الوضوء"," اشهد ان لا اله الا الله وحده لا شريك له و اشهد ان محمدا عبده و رسوله."},
					 
			 {"عند سماع الأذان","الله اكبر. الله أكبر. اشهد ان لا اله الا الله.  اشهد ان لا اله الا الله. اشهد ان محمدا رسول الله. حي على الصلاة. لا حول و لا قوة الا بالله. حي على الفلاح. لا حول و لا قوة الا بالله. الله اكبر. الله اكبر. الله أكبر. لا اله الا الله."},
					 
			 {"عند الذهاب الى المسجد","اللهم اجعل في قلبي نورا, و في بصري نورا, و في سمعي نورا, و عن يميني نورا, و عن شمالي نورا, و من فوقي نورا, و من تحتي نورا, و من أمامي و خلفي نورا , و اجعل لي نورا."},
					 
			 {"عند دخول المسجد","أعوذ بالله العظيم, و بوجهه الكريم, و سلطانه القديم, من الشيطان الرجيم, بسم الله و السلام على رسول الله. اللهم افتح لي ابواب رحمتك"},
					 
			 {"عند الخروج من المسجد","بسم الله و الصلاة و السلام على رسول الله, اللهم اني اسألك من فضلك, اللهم اعصمني من الشيطان الرجيم"},
					 
			 {"دعاء طرد الوساوس","أعوذ بالله من الشيطان الرجيم."},
					 
			 {"عند دخول البيت","بسم الله ولجنا,و بسم الله خرجنا, و على ربنا توكلنا."},
					 
			 {"عند الخروج من البيت","بسم الله, توكلت على الله, و لا حول و لا قوة الا بالله."},
					 
			 {"دعاء الركوب و السفر","بسم الله و الحمد لله و سبحان الذي سخر لنا هذا و ما كنا له مقرِنين. و انا الى ربنا لمنقلبون. الحمد لله, الحمد لله, الحمد لله, الله أكبر, الله أكبر, الله أكبر,سبحانك اللهم اني ظلمت نفسي فاغفر لي, انه لا يغفر الذنوب الا انت."},
					 
			 {"دعاء البلاء","إنا لله و انا اليه راجعون."},
					 
			 {"دعاء دخول السوق","لا اله الا الله و حده لا شريك له, له الملك و له الحمد يحيي و يميت, بيده الخير, و هو على كل شيء قدير."},
					 
			 {"عند الغضب","أعوذ بالله من الشيطان الرجيم."},
					 
			 {"عند نزول المطر","اللهم صَيِّبا نفعا"},
					 
			 {"بعد نزول المطر","نزل المطر بفضل الله و رحمته"},
					 
			 {"دعاء رؤية الأحلام المزعجة","أعوذ بكلمات الله التامات من غضبه و عقابه و شر عباده , و من هَمَزات الشياطين."},
					 
			 {"عندما انت تعطس","الحمدلله"},
					 
			 {"عندما يعطس أحدهم ","يرحمك الله"},
					 
			 {"عند الفرحة او الأعجاب","سبحان الله و الله اكبر."},
					 
			 {"عند سماع الرعد","سبحان الله الذي يسبح الرعد بحمده و الملائكة من خِيفَتِه."},
					 
			 {"عند العاصفة الشديدة","اللهم اني اسألك خيرها و أعوذ بك من شرها."},
					 
			 {"دعاء قبل النوم"," بإسمك اللهم أموت و أحيا"}};
}
