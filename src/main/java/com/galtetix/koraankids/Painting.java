/*
 * Runs a coloring screen for one numbered picture: a Painting_view draws canvasBitmap, and a grid
 * of eleven colors sets its replacement_color. The picture index arrives as a string extra. The
 * starting bitmap is the drawable painter_N unless a PNG from the last session exists in the app's
 * external pictures directory. In that case a yes/no dialog chooses between starting over from the
 * drawable and loading the saved file. onPause writes canvasBitmap back to that same PNG, so the
 * next visit to that picture finds it and asks again.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class Painting extends Activity
{

    /**
     * Positions in the color grid index this array directly, so the adapter's items must line up
     * with these eleven entries in this order.
     */
    private int []colors={Color.BLACK,Color.DKGRAY,Color.GRAY,Color.LTGRAY,Color.GREEN,Color.BLUE,Color.CYAN,Color.MAGENTA,Color.RED,Color.WHITE,Color.YELLOW};
    LinearLayout pLinearLayout,pLinearLayout1,pLinearLayout2  ;
    GridView color_picker_grid;
    Painting_view painting_view;

    int current_bitmap_index;

	@Override
	protected void onResume() {
		super.onResume();
		new AdManager(this).showAd(R.id.ad_frame, true);
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) 
        {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.paintboard);
        try
        {
        painting_view = new Painting_view(this);
        // Missing extras or a non-numeric string throw here. The catch at the end only prints the
        // trace, so the rest of the setup is skipped.
        current_bitmap_index = Integer.parseInt(getIntent().getExtras().getString("selected bitmap"));
        File external_pictures_directory = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        OnClickListener dialogClickListener = new OnClickListener() 
        {
            @Override
            public void onClick(DialogInterface dialog, int which) 
            {
            File external_pictures_directory;
                switch (which)
                {
                case DialogInterface.BUTTON_POSITIVE:
                	// Yes means start over: this reloads the untouched drawable painter_N, for
                	// example painter_3 for index 3.
                	painting_view.canvasBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("painter_"+Painting.this.current_bitmap_index,"drawable" , Painting.this.getPackageName()));
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    external_pictures_directory = Painting.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    try
                    {
                    // No means continue: this decodes painter_N_last_saved_state.png from the same
                    // directory the check in onCreate looked in.
                    painting_view.canvasBitmap = BitmapFactory.decodeFile((external_pictures_directory.getAbsolutePath()+"/"+"painter_"+Painting.this.current_bitmap_index+"_last_saved_state.png"));
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();

                    }
                    break;
                }
             // Redraws after either choice so the view shows the newly set bitmap.
             painting_view.invalidate();
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // With no saved file for this index there is nothing to resume, so the drawable is
            // loaded directly and no dialog is shown.
            if(!(new File(external_pictures_directory.getAbsolutePath()+"/"+"painter_"+current_bitmap_index+"_last_saved_state.png")).exists())
            {

            painting_view.canvasBitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("painter_"+current_bitmap_index,"drawable" ,getPackageName()));
            }
            else
            {	builder.setMessage("هل تريد ان تبدأ من جديد؟").setPositiveButton("نعم", dialogClickListener)
                    .setNegativeButton("كلا", dialogClickListener).show();
            }
            painting_view.current_bitmap_index = current_bitmap_index;
            color_picker_grid = new GridView (this);
            color_picker_grid. setAdapter(new ColorBoxesAdapter(this)) ;
            // The grid has a fixed height of 130 px. Eleven colors in six columns fill two rows,
            // six and then five.
            color_picker_grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,130));
            color_picker_grid.setNumColumns(6);
            color_picker_grid.setOnItemClickListener(new OnItemClickListener() {
                   @Override
                   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                	   Log.d("on color start rani ",""+painting_view.PaintingStarted);
                	   // A tap changes replacement_color only while the view's PaintingStarted
                	   // flag is false; otherwise the choice is ignored.
                	   if(!painting_view.PaintingStarted)
                	   {
                           painting_view.replacement_color = colors[position];
                           Log.d("on color end rani",""+painting_view.PaintingStarted);

                	   }
                   }
               });
            pLinearLayout = (LinearLayout) findViewById(R.id.general);
            pLinearLayout.setWeightSum(100);
            pLinearLayout2 = (LinearLayout) findViewById(R.id.board);
            pLinearLayout2.setWeightSum(75);
            pLinearLayout1 = (LinearLayout) findViewById(R.id.colrs);
            pLinearLayout1.setWeightSum(25);
            pLinearLayout2.addView(painting_view);
            pLinearLayout1.addView(color_picker_grid);
            // The color strip is added before the board, so it comes first in the general
            // container.
            pLinearLayout.addView(pLinearLayout1);
            pLinearLayout.addView(pLinearLayout2);
            setContentView(pLinearLayout);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        }
/**
 * Overwrites the named PNG in the app's external pictures directory; a null bitmap (restore
 * question not yet answered) leaves it as it is. PNG is lossless, so the quality value 90 has no
 * effect. Failures are only logged.
 */
private void saveImage(String current_picture_file_name,Bitmap bitmap )
    {
		File f;
		if (bitmap == null)
			return;
		try
		{
            File external_pictures_directory = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            f = new File(external_pictures_directory.getAbsolutePath()+"/"+current_picture_file_name);
			FileOutputStream out = new FileOutputStream(f);
			// The finally block closes the stream even when compress or flush throws. The
			// exception still reaches the outer catch, so no toast is shown.
			try
			{
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			}
			finally
			{
			out.close();
			}
			// Shown only once the picture is written.
			Toast.makeText(getApplicationContext(),"حُفِظَتَ الصورة", Toast.LENGTH_SHORT).show();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	@Override
	protected void onPause()
	{
		super.onPause();

		// Runs on every pause and overwrites this index's PNG each time. This is the file that the
		// next onCreate checks for.
		saveImage("painter_"+current_bitmap_index+"_last_saved_state.png",painting_view.canvasBitmap);

	}
}
