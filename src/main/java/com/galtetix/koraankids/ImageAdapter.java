/*
 * Gallery adapter over eight fixed letter drawables: getView shows the drawable at the given
 * position in a reused or new ImageView, while getItem gives null and getItemId gives 0 for every
 * position.
 */
package com.galtetix.koraankids;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {
	/**
	 * getCount returns this array's length, so positions run 0 to 7.
	 */
	Integer[] img_resources= {R.drawable.arabic_letter_0,R.drawable.arabic_letter_1,R.drawable.arabic_letter_2,R.drawable.arabic_letter_3,
							  R.drawable.arabic_letter_4,R.drawable.arabic_letter_5,R.drawable.arabic_letter_6,R.drawable.arabic_letter_7};
	
	Context mContext;
	public ImageAdapter (Context c)
	{
		mContext = c;
	}
	@Override
	public int getCount() {
		return img_resources.length;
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
	public View getView(int id, View convertView, ViewGroup arg2) {
		
		ImageView img;
		// A recycled view is reused and only its image resource is replaced.
		if (convertView==null)
		{
			img=new ImageView(mContext);
		}
		else
		{
			img=(ImageView)convertView;
		}
		img.setImageResource(img_resources[id]);
		return img;
	}


}
