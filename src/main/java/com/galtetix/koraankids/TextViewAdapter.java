/*
 * Supplies the cells of a grid, each showing one letter from a fixed array of 31 Arabic letters in
 * white text with a font loaded from the app's assets. getCount reports the array length, and
 * getView maps a grid position directly to an array index. New cells are styled once when created,
 * while recycled cells keep their styling and only have their text replaced.
 */
package com.galtetix.koraankids;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TextViewAdapter extends BaseAdapter{
	
// Context used to create the text views
	private Context mContext;
	private String [] grid_text_items = {
										"د",
										"خ",
										"ح",
										"ج",
										"ث",
										"ت",
										"ب",
										"ا",
										"ط",
										"ض",
										"ص",
										"ش",
										"س",
										"ز",
										"ر",
										"ذ",
										"م",
										"ل",
										"ك",
										"ق",
										"ف",
										"غ",
										"ع",
										"ظ",
										"ء",
										"ة",
										"آ",
										"ي",
										"و",
										"ه",
										"ن"};
	
	public TextViewAdapter(Context c)
	{
		mContext = c;
	}

	@Override
	public int getCount() {
		return grid_text_items.length;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TextView tvTextView = null;
		
		if(convertView==null)
		{
			// creating a a Text view
			tvTextView = new TextView(mContext);
			// The width is set in pixels, not density-independent units, so the cell's physical
			// size varies across screen densities.
			tvTextView.setWidth(50);
			tvTextView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
			tvTextView.setTextColor(Color.WHITE);
			tvTextView.setTextSize(27.0f);

			// The font file must exist at this assets path. It is loaded anew for each newly
			// created view, but not for recycled ones.
			Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/arial.ttf");
			tvTextView.setTypeface(tf);
		}
		else
		{
			// This cast assumes every convertView passed in is a TextView created earlier by this
			// same adapter.
			tvTextView = (TextView)convertView;
		}

		// populating the contents of the Text view, also for recycled views
		tvTextView.setText(grid_text_items[position]);
				
		return tvTextView;
	}

}
