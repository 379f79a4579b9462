/*
 * Shows five table rows, each linking to another app's store page. A tap opens the market: link
 * and falls back to the web page when no activity can handle that link. onCreate binds the rows
 * from the layout into other_programs_table_row, then attaches one shared listener to each. The
 * listener finds which row was tapped by comparing views and uses that index in both URL tables.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TableRow;

public class OtherPrograms extends Activity {
	/**
	 * Entry i here, in list_of_other_programs_web and in other_programs_table_row must refer to
	 * the same app.
	 */
	private String [][] list_of_other_programs =
		{	{"Classical Music", "market://details?id=com.example.classical"},
			{"مسلسلات رمضان","market://details?id=com.example.ramadan"},
			{"جاوب و اربح","market://details?id=com.example.jaweb"},
			{"أبراج وتوقعات","market://details?id=com.example.abraj"},
			{"المرأة المسلمة","market://details?id=com.example.muslimwoman"}
			};

	/**
	 * Kept in the same order as list_of_other_programs. Only the URL column is read, and only when
	 * starting the market: intent throws ActivityNotFoundException.
	 */
	private String [][] list_of_other_programs_web =
		{	{"Classical Music", "https://play.google.com/store/apps/details?id=com.example.classical"},
			{"مسلسلات رمضان","https://play.google.com/store/apps/details?id=com.example.ramadan"},
			{"جاوب و اربح","https://play.google.com/store/apps/details?id=com.example.jaweb"},
			{"أبراج وتوقعات","https://play.google.com/store/apps/details?id=com.example.abraj"},
			{"المرأة المسلمة","https://play.google.com/store/apps/details?id=com.example.muslimwoman&hl=en"}
			};

	/**
	 * Holds exactly five rows. The loops below run to list_of_other_programs.length, so adding a
	 * sixth app entry without growing this array and adding a row id throws
	 * ArrayIndexOutOfBoundsException.
	 */
	TableRow []  other_programs_table_row = new TableRow [5];
	@Override
	protected void onResume() {
		super.onResume();
		 new AdManager(this).showAd(R.id.ad_frame, true);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.other_programs_layout);
		  other_programs_table_row[0] = (TableRow) findViewById(R.id.other_programs_table_row_0);
		  other_programs_table_row[1] = (TableRow) findViewById(R.id.other_programs_table_row_1);
		  other_programs_table_row[2] = (TableRow) findViewById(R.id.other_programs_table_row_2);
		  other_programs_table_row[3] = (TableRow) findViewById(R.id.other_programs_table_row_3);
		  other_programs_table_row[4] = (TableRow) findViewById(R.id.other_programs_table_row_4);

	OnClickListener clickListener = new OnClickListener() 
	{
		  @Override
		  public void onClick(View v) 
		  {
		Uri marketUri=null;
		Uri nonmarketUri=null;
		// Matches the tapped view by reference against each stored row. Since only these rows get
		// this listener, a tap matches one of them and fills both URIs; tapping row 2, for
		// example, picks the jaweb entries.
		for(int index_number_of_table_rows_in_other_programs=0;index_number_of_table_rows_in_other_programs<list_of_other_programs.length;index_number_of_table_rows_in_other_programs++)
			if(v == other_programs_table_row[index_number_of_table_rows_in_other_programs])
				{
					marketUri = Uri.parse(list_of_other_programs[index_number_of_table_rows_in_other_programs][1]);
					nonmarketUri = Uri.parse(list_of_other_programs_web[index_number_of_table_rows_in_other_programs][1]);
				}

		// Both intents are built up front, but the second one is started only from the catch
		// below.
		Intent intent = new Intent(Intent.ACTION_VIEW,marketUri);
		Intent intent2 = new Intent(Intent.ACTION_VIEW,nonmarketUri);
		try
		  {
			startActivity(intent);
		  }
		  catch (ActivityNotFoundException e)
		  {
			// no market app installed, fall back to the web store page
			startActivity(intent2);
		  }
		  }
	  };

	// Every row shares the single listener, which is why the listener identifies the row by
	// comparing v.
	for(int index_number_of_table_rows_in_other_programs=0;index_number_of_table_rows_in_other_programs<list_of_other_programs.length;index_number_of_table_rows_in_other_programs++)
	{
		other_programs_table_row[index_number_of_table_rows_in_other_programs].setOnClickListener(clickListener);
	}
	}
}
