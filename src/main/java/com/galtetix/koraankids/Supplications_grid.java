/*
 * Shows a grid of supplication titles and opens the Supplications activity for the tapped one.
 * Each cell's text comes from grid_text_items through an ArrayAdapter using the cell layout, so a
 * cell's position equals its array index. The click handler sends that position as a string extra,
 * and an ad is requested on every resume.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

public class Supplications_grid extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supplication_gridview);
	
		supplication_gridview = (GridView) findViewById(R.id.supplication_gridview);
		supplication_gridview.setAdapter(
			new ArrayAdapter<String>(this, R.layout.cell, 
				grid_text_items//text items
			)
		);
		supplication_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, android.view.View v, int position, long id) {
            	//go to supplications with clicked item index so the supplications will search for it
            	Intent view_supplication_intent = new Intent(Supplications_grid.this, Supplications.class);
            	// The index travels as a String, not an int, so the receiver must read it as text;
            	// tapping the third cell sends "2".
            	view_supplication_intent.putExtra("requested_supplication_listview_index", Integer.toString(position));
            	startActivity(view_supplication_intent);
            }
		});
		
		
	}

    GridView supplication_gridview;
    TextView the_supplications_textview;
    
	@Override
	protected void onResume(){
		super.onResume();
		// Runs on each return to the screen, not only on creation, so the ad is shown again after
		// leaving a supplication.
		new AdManager(this).showAd(R.id.ad_frame, true);
	}
	

	/**
	 * Order fixes which index each title sends, so inserting or reordering entries changes what
	 * every later cell opens.
	 */
	private String [] grid_text_items = {
		"عند الاستيقاظ من النوم",
		"قبل دخول الحمام",
		"بعد الخروج من الحمام",
		"عند لبس الملابس",
		"قبل خلع الملابس",
		"دعاء ما قبل الأكل",
		"دعاء الانتهاء من الطعام",
		"عند الافطار في رمضان",
		"عند الوضوء",
		"عند الانتهاء من الوضوء",
		"عند سماع الأذان",
		"عند الذهاب الى المسجد",
		"عند دخول المسجد",
		"عند الخروج من المسجد",
		"دعاء طرد الوسواس",
		"عند دخول البيت",
		"عند الخروج من البيت",
		"دعاء الركوب و السفر",
		"دعاء البلاء",
		"دعاء دخول السوق",
		"عند الغضب",
		"عند نزول المطر",
		"بعد نزول المطر",
		"دعاء رؤية الأحلام المزعجة",
		"عندما انت تعطس",
		"عندما أحدهم يعطس",
		"عند الفرحة او \u0627\ufef7\u0639\u062c\u0627\u0628",
		"عند سماع الرعد",
		"عند العاصفة الشديدة",
		"دعاء ما قبل النوم"
	};
}
