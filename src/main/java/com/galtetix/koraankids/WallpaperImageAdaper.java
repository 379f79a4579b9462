package com.galtetix.koraankids;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Supplies the wallpaper thumbnails wallpaper_thumb_0..23 in the order of the pictures
 * wallpaper_<n>, so a grid position is the wallpaper's index.
 */
public class WallpaperImageAdaper extends BaseAdapter {
	static final int WALLPAPERS_COUNT = 24;

	Context mContext;
	public WallpaperImageAdaper (Context c)
	{
		mContext = c;
	}
	@Override
	public int getCount() {
		return WALLPAPERS_COUNT;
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
		img.setImageResource(mContext.getResources().getIdentifier("wallpaper_thumb_"+id, "drawable", mContext.getPackageName()));
		return img;
	}
}
