/*
 * Shows a scrollable list of supplication names and, when one is tapped, opens the Supplications
 * activity with the tapped row's index. The names come from column 0 of the two-column table
 * list_of_supplication, copied in table order, so a list position always equals a table row index.
 * That index travels as a decimal string extra under the key
 * "requested_supplication_listview_index". Column 1 is not read in this class.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class Supplications_list extends Activity
{
	
	/* requirement for listview */
	ListView supplication_listview;
	
	/**
	 * Every row must hold at least a name at index 0, or the copy loop in onCreate throws. Row
	 * order fixes both the list order and the index sent on a tap, so inserting, removing or
	 * reordering rows changes which index each entry passes on.
	 */
	String[][]list_of_supplication =	
		{
				// 0: name of supplication, 1: supplication statement
				{
				
					"عند الاستيقاظ من النوم",
					"الحمد لله الذي أحيانا بعد ما اماتناو اليه النشور",

				},
				{

					"قبل دخول الحمام",
					"بسم الله. اللهم اني أعوذ بك من الخبث و الخبائث",

				},
				{

					"بعد الخروج من الحمام",
					"غفرانك",

				},
				{

					"عند لبس الملابس",
					"الحمد لله الذي كساني هذا الثوب و رَزَقَنِيهْ من غير حَوْلٍ مني و ﻻ قوة.",

				},
				{

					"قبل خلع الملابس",
					"بسم الله.",

				},
				{

					"دعاء ما قبل الأكل",
					"بسم الله.",

				},
				{

					"دعاء عند الانتهاء من الطعام",
					"الحمد لله الذي كساني هذا الثوب و رَزَقَنِيهْ من غير حَوْلٍ مني و ﻻ قوة.",

				},
				{

					"عند الافطار في رمضان",
					"ذهب الظمأ و ابتلت العروق وثبت اﻷجر ان شاء الله.",

				},
				{

					"عند الوضوء",
					"بسم الله.",

				},
				{

					"عند الانتهاء الوضوء",
					" اشهد ان ﻻ اله الا الله وحده ﻻ شريك له و اشهد ان محمدا عبده و رسوله.",

				},
				{

					"عند سماع الأذان",
					"الله اكبر. الله أكبر. اشهد ان ﻻ اله الا الله.  اشهد ان ﻻ اله الا الله. اشهد ان محمدا رسول الله. حي على الصلاة. ﻻ حول و لا قوة الا بالله. حي على الفلاح. ﻻ حول و لا قوة الا بالله. الله اكبر. الله أكبر. ﻻ اله الا الله.",

				},
				{

					"عند الذهاب الى المسجد",
					"اللهم اجعل في قلبي نورا, و في بصري نورا, و في سمعي نورا, و عن يميني نورا, و عن شمالي نورا, و من فوقي نورا, و من تحتي نورا, و من أمامي و خلفي نورا , و اجعل لي نورا.",

				},
				{

					"عند دخول المسجد",
					"أعوذ بالله العظيم, و بوجهه الكريم, و سلطانه القديم, من الشيطان الرجيم, بسم الله و السلام على رسول الله. اللهم افتح لي ابواب رحمتك",

				},
				{

					"عند الخروج من المسجد",
					"بسم الله و الصلاة و السلام على رسول الله, اللهم اني اسألك من فضلك, اللهم اعصمني من الشيطان الرجيم",

				},	
				{

					"دعاء طرد الوسواس",
					"أعوذ بالله من الشيطان الرجيم.",

				},	
				{

					"عند دخول البيت",
					"بسم الله ولجنا,و بسم الله خرجنا, و على ربنا توكلنا.",

				},
				{

					"عند الخروج من البيت",
					"بسم الله, توكلت على الله, و ﻻ حول و لا قوة الا بالله.",
				
				},
				{

					"دعاء الركوب و السفر",
					"بسم الله و الحمد لله و سبحان الذي سخر لنا هذا و ما كنا له مقرِنين. و انا الى ربنا لمنقلبون. الحمد لله, الحمد لله, الحمد لله, الله أكبر, الله أكبر, الله أكبر,سبحانك اللهم اني ظلمت نفسي فاغفر لي, انه لا يغفر الذنوب اﻻ انت."
				
				},

				{

					"دعاء البلاء",
					"إنا لله و انا اليه راجعون."
				
				},

				{

					"دعاء دخول السوق",
					"ﻻ اله الا الله و حده لا شريك له, له الملك و له الحمد يحيي و يميت, بيده الخير, و هو على كل شيء قدير."
				
				},

				{

					"عند الغضب",
					"أعوذ بالله من الشيطان الرجيم."
				
				},

				{

					"عند نزول المطر",
					"اللهم صَيِّبا نفعا"
				
				},
				{

					"بعد نزول المطر",
					"نزل المطر بفضل الله و رحمته"
				
				},
				{

					"دعاء رؤية الأحلام المزعجة",
					"أعوذ بكلمات الله التامات من غضبه و عقابه و شر عباده , و من هَمَزات الشياطين."
				
				},
				{

					"عندما انت تعطس",
					"الحمدلله"
				
				},
				{

					"عندما يعطس أحدهم ",
					"يرحمك الله"
				
				},
				{

					"عند الفرحة او اﻷعجاب",
					"سبحان الله و الله اكبر."
				
				},
				{

					"عند سماع الرعد",
					"سبحان الله الذي يسبح الرعد بحمده و الملائكة من خِيفَتِه."
				
				},
				{

					"عند العاصفة الشديدة",
					"اللهم اني اسألك خيرها و أعوذ بك من شرها."
				
				},
				{

					"دعاء قبل النوم",
					" بإسمك اللهم أموت و أحيا"
				
				},
		};
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        // The Activity superclass requires this call before anything else in onCreate, or the
        // framework throws.
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, since the lookup searches only the inflated
        // content view.
        setContentView(R.layout.supplication_list);
       
        // findViewById returns null if the layout has no view with this id, and setAdapter below
        // would then throw.
        supplication_listview = (ListView)findViewById(R.id.supplication_listview);
        
        //get names of supplications from our raw array of supplications
        String[] names_of_supplications = new String[list_of_supplication.length];
        // Every row gets a list entry: the bound is the array length.
        for(int i = 0; i< list_of_supplication.length; i++)
        {
        	// Only the name column is copied. For example, row 0 yields names_of_supplications[0],
        	// which becomes the first list entry at position 0.
        	names_of_supplications[i] = list_of_supplication[i][0];
        }
        
        //put it in an array adapter to show the names
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, names_of_supplications);

        //set that adapter to your listview
        supplication_listview.setAdapter(adapter);
 
        // The listener receives the adapter position of the tapped row, which maps one-to-one to a
        // table row because the names array has no filtering or sorting.
        supplication_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
        	@Override
        	public void onItemClick(AdapterView<?> parent, final View view, int position, long id) 
        	{
        		Intent intent = new Intent(Supplications_list.this,Supplications.class);
        		// Position is zero-based and converted to text. Tapping the third entry, for
        		// example, sends "2", so the receiving screen has to read a String extra, not an
        		// int.
        		intent.putExtra("requested_supplication_listview_index", Integer.toString(position));
        		// This screen is not finished, so pressing Back on the opened screen returns to
        		// this list.
        		startActivity(intent);
        	}
        });

	}
}
