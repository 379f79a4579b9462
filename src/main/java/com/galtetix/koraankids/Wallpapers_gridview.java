/*
 * Offers the same wallpaper choice as a GridView backed by WallpaperImageAdaper. Tapping cell n
 * starts WallpaperImageViewer with "selected bitmap" set to "wallpaper_" + n, so the adapter's
 * cell order must follow the drawable numbering.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

public class Wallpapers_gridview extends Activity {
	protected void onResume() {
		super.onResume();
	    // Unlike the other wallpaper screens, showAd receives true here.
	    new AdManager(this).showAd(R.id.ad_frame, true );
	}
 @Override
protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.painter_gridview);
		GridView gridview = (GridView) findViewById(R.id.painter_bitmap_gridview);
		gridview.setAdapter(new WallpaperImageAdaper(getApplicationContext()));
		gridview.setOnItemClickListener(new OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		{
			Intent intent = new Intent(getApplicationContext(), WallpaperImageViewer.class);
			intent.putExtra("selected bitmap", "wallpaper_" + position) ;
		    Wallpapers_gridview.this.startActivity(intent);
		}
			}
		});
	}
}
