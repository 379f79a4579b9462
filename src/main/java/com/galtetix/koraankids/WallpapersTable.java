/*
 * Shows a fixed table of 24 wallpaper thumbnails and opens WallpaperImageViewer for the one
 * tapped. onCreate binds the views wallpaper_id_0 to wallpaper_id_23 to array slots 0 to 23, loads
 * drawable wallpaper_thumb_i into slot i and gives every slot one shared listener. The listener
 * finds the tapped view's index by identity and passes "wallpaper_" + index as the "selected
 * bitmap" extra. Slot, thumbnail and full image are therefore tied together by index alone.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class WallpapersTable extends Activity {

/**
 * Slot i must hold the view with id wallpaper_id_i; the array length bounds both loops below, so
 * 24 has to match the number of such views in the layout.
 */
ImageView wallpapers_thumbnails[] = new ImageView[24];	
protected void onResume() {
	super.onResume();
    new AdManager(this).showAd(R.id.ad_frame, false );
}

@Override
protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpapers_table);
		
		// An id absent from the layout makes findViewById return null, and that null slot throws
		// in the loop below.
		wallpapers_thumbnails[0] = (ImageView) findViewById(R.id.wallpaper_id_0);  
		wallpapers_thumbnails[1] = (ImageView) findViewById(R.id.wallpaper_id_1); 
		wallpapers_thumbnails[2] = (ImageView) findViewById(R.id.wallpaper_id_2);  
		wallpapers_thumbnails[3] = (ImageView) findViewById(R.id.wallpaper_id_3);  
		wallpapers_thumbnails[4] = (ImageView) findViewById(R.id.wallpaper_id_4); 
		wallpapers_thumbnails[5] = (ImageView) findViewById(R.id.wallpaper_id_5);  
		wallpapers_thumbnails[6] = (ImageView) findViewById(R.id.wallpaper_id_6);  
		wallpapers_thumbnails[7] = (ImageView) findViewById(R.id.wallpaper_id_7); 
		
		wallpapers_thumbnails[8] =  (ImageView) findViewById(R.id.wallpaper_id_8);  
		wallpapers_thumbnails[9] =  (ImageView) findViewById(R.id.wallpaper_id_9);  
		wallpapers_thumbnails[10] =  (ImageView) findViewById(R.id.wallpaper_id_10); 
		wallpapers_thumbnails[11] =  (ImageView) findViewById(R.id.wallpaper_id_11);  
		wallpapers_thumbnails[12] =  (ImageView) findViewById(R.id.wallpaper_id_12); 
		wallpapers_thumbnails[13] =  (ImageView) findViewById(R.id.wallpaper_id_13);  
		wallpapers_thumbnails[14] =  (ImageView) findViewById(R.id.wallpaper_id_14);  
		wallpapers_thumbnails[15] =  (ImageView) findViewById(R.id.wallpaper_id_15); 
		
		wallpapers_thumbnails[16] = (ImageView) findViewById(R.id.wallpaper_id_16); 
		wallpapers_thumbnails[17] = (ImageView) findViewById(R.id.wallpaper_id_17);  
		wallpapers_thumbnails[18] = (ImageView) findViewById(R.id.wallpaper_id_18); 
		wallpapers_thumbnails[19] = (ImageView) findViewById(R.id.wallpaper_id_19);  
		wallpapers_thumbnails[20] = (ImageView) findViewById(R.id.wallpaper_id_20); 
		wallpapers_thumbnails[21] = (ImageView) findViewById(R.id.wallpaper_id_21);  
		wallpapers_thumbnails[22] = (ImageView) findViewById(R.id.wallpaper_id_22); 
		wallpapers_thumbnails[23] = (ImageView) findViewById(R.id.wallpaper_id_23);
		for ( int i = 0 ; i < this.wallpapers_thumbnails.length ; i++)
		{
			// getIdentifier returns 0 for a name it cannot find; for example, i = 5 looks up the
			// drawable wallpaper_thumb_5.
			wallpapers_thumbnails[i].setImageResource(getResources().
					getIdentifier("wallpaper_thumb_" + i , "drawable", getPackageName())) ;
		}
		// One listener serves all 24 views and tells them apart by comparing the clicked view
		// reference with each slot.
		OnClickListener wallpaper_selection_clickListener = new OnClickListener()
		{
			public void onClick(View view)
			{   
			    Intent intent = new Intent(WallpapersTable.this, WallpaperImageViewer.class);
			    for( int i =0 ; i < wallpapers_thumbnails.length ; i++)
			    {
			    	if ( wallpapers_thumbnails[i] == view)
			    	{
			    		// Logs the matched index at error level under the tag image_view.
			    		Log.e("image_view", "" + i ) ; 
			    		// Tapping slot 7 sends "wallpaper_7", which the viewer resolves as a
			    		// drawable name; the "wallpaper_thumb_" prefix is not used for the full
			    		// image.
			    		intent.putExtra("selected bitmap", "wallpaper_" + i) ;
			    		break ;
			    	}
			    }
				WallpapersTable.this.startActivity(intent);	
			}
		};
		// Listeners are attached only after every slot is filled, because this loop dereferences
		// each slot.
		for ( int i = 0 ; i < this.wallpapers_thumbnails.length ; i++)
		{
			wallpapers_thumbnails[i].setOnClickListener(wallpaper_selection_clickListener) ;
		}	
	}
}
