/*
 * Shows the drawable named by the "selected bitmap" intent extra and, on a button press, writes
 * that drawable as a JPEG into a folder on external storage. onCreate resolves the name to a
 * resource id, creates the folder if it is absent and installs the click listener. Each press
 * decodes the resource again, compresses it into <folder>/<name>.jpg and reports either success or
 * the exception text in a toast. Every resume builds a new AdManager and calls showAd with the
 * ad_frame id and false.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WallpaperImageViewer extends Activity
{
	ImageView wallpaper_imageview; // holds the selected bitmap
	Button  set_wallpaper_button; // the button that saves the bitmap to the sdcard
	String current_bitmap_name = "" ;  // holds the drawable name of the bitmap to be viewed 
	Bitmap bm ; // holds the bitmap object to be saved
	protected void onResume() {
		super.onResume();
	    new AdManager(this).showAd(R.id.ad_frame, false );
	}
 @Override
protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpaper_viewer);
		wallpaper_imageview = (ImageView) findViewById(R.id.wallpaper_imageview);
		set_wallpaper_button = (Button) findViewById(R.id.set_wallpaper_button);
		// Both wallpaper pickers send a drawable name of the form "wallpaper_" + index, such as
		// "wallpaper_3"; the same name becomes the saved file name.
		current_bitmap_name  = getIntent().getExtras().getString("selected bitmap");
		wallpaper_imageview.setImageResource(getResources().getIdentifier(current_bitmap_name, "drawable", getPackageName()));
		// making the saved bitmap folder at the sdcard
		File dir = new File(Environment.getExternalStorageDirectory() +"/خلفيات اسلامية");
		// If creation fails, nothing is reported here; the later FileOutputStream then throws
		// FileNotFoundException, which the click handler shows in a toast.
		if (!dir.exists()) 
		{
			dir.mkdirs() ;
		}
		OnClickListener click_listener = new OnClickListener()
		{
			public void onClick(View view)
			{
				File img_file = new File(Environment.getExternalStorageDirectory() + 
						"/خلفيات اسلامية/" + current_bitmap_name + ".jpg");
				try 
				{
					// Opening the stream creates or truncates the file, so pressing the button
					// again overwrites the same <name>.jpg.
					FileOutputStream outStream = new FileOutputStream(img_file);
					bm  = BitmapFactory.decodeResource(getResources(), getResources().
							getIdentifier(current_bitmap_name,"drawable", getPackageName()));
					// JPEG quality is 80 on a 0 to 100 scale; the decoded bitmap stays in the bm
					// field after the press.
					bm.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
					outStream.flush() ;
					outStream.close() ;
					Toast.makeText(getApplicationContext(), "تم حفظ الصورة في ملف خلفيات اسلامية in gallery", Toast.LENGTH_SHORT).show() ;
				}
				catch (FileNotFoundException e) 
				{
						e.printStackTrace() ;
						Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
				} 
				catch (IOException e) 
				{
						e.printStackTrace() ;
						Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
				}
			}	
		};	
		set_wallpaper_button.setOnClickListener(click_listener) ;
	}
 }
