package com.galtetix.koraankids;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Supplies the painting thumbnails painter_thumb_0..11 in the order of the pictures painter_<n>,
 * so a grid position is the picture's index.
 */
public class PainterImageAdapter extends BaseAdapter {
	static final int PAINTINGS_COUNT = 12;

	Context mContext;
	public PainterImageAdapter (Context c)
	{
		mContext = c;
	}
	@Override
	public int getCount() {
		return PAINTINGS_COUNT;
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
		if (convertView==null)
			img=new ImageView(mContext);
		else
			img=(ImageView)convertView;
		img.setImageResource(mContext.getResources().getIdentifier("painter_thumb_"+id, "drawable", mContext.getPackageName()));
		return img;
	}
}
