/*
 * Shows twelve picture thumbnails from the paintings_table layout and opens Painting for the one
 * tapped. onCreate binds the twelve ImageViews and gives view i the drawable named
 * painter_thumb_i. It then attaches one shared listener, which finds the tapped view's index by
 * comparing references and passes it as the "selected bitmap" string extra.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class PaintingsTable extends Activity {
    /**
     * Size 12 matches the twelve view ids bound below and the drawables painter_thumb_0 to
     * painter_thumb_11, which are looked up by name.
     */
    ImageView [] paintings_thumbnails = new ImageView[12];
	 @Override
		protected void onResume() {
		    super.onResume();
		    new AdManager(this).showAd(R.id.ad_frame, true);
		}
	    @Override
	    protected void onCreate(Bundle savedInstanceState)
	    {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.paintings_table);
	        paintings_thumbnails[0] = (ImageView) findViewById(R.id.painting_id_0);
        	paintings_thumbnails[1] = (ImageView) findViewById(R.id.painting_id_1);
        	paintings_thumbnails[2] = (ImageView) findViewById(R.id.painting_id_2);
        	paintings_thumbnails[3] = (ImageView) findViewById(R.id.painting_id_3);
        	paintings_thumbnails[4] = (ImageView) findViewById(R.id.painting_id_4);
        	paintings_thumbnails[5] = (ImageView) findViewById(R.id.painting_id_5);
        	paintings_thumbnails[6] = (ImageView) findViewById(R.id.painting_id_6);
        	paintings_thumbnails[7] = (ImageView) findViewById(R.id.painting_id_7);
        	paintings_thumbnails[8] = (ImageView) findViewById(R.id.painting_id_8);
        	paintings_thumbnails[9] = (ImageView) findViewById(R.id.painting_id_9);
        	paintings_thumbnails[10] = (ImageView) findViewById(R.id.painting_id_10);
        	paintings_thumbnails[11] = (ImageView) findViewById(R.id.painting_id_11);
	        
        	for(int i=0;i<paintings_thumbnails.length;i++)
        	{
        		
        		// Looks up the drawable by its name; for example, i = 4 gives painter_thumb_4.
        		paintings_thumbnails[i].setImageResource(getResources().getIdentifier("painter_thumb_"+(i), "drawable", getPackageName()));

        	}

	      //define listener to handle clicks on the painting thumbnails
	        OnClickListener painting_selection_clickListener = new OnClickListener() 
	        {
			  @Override
			  public void onClick(View v) 
			  {
		        Intent intent = new Intent(PaintingsTable.this,Painting.class);
		        // Stops at the first view equal to v. Since only these twelve views get this
		        // listener, every tap finds its index before startActivity.
		        for(int i=0;i<paintings_thumbnails.length;i++)
		        {	
		            if(paintings_thumbnails[i] == v)
		            {
		            	Log.e("image_view",""+i);

		            	// The index is sent as a string because Painting reads it with getString
		            	// and parses it. Painting then loads the drawable painter_i, so thumbnail
		            	// i pairs with that full picture.
		            	intent.putExtra("selected bitmap",""+i);
		            	break;

		            }
		        } 
		        PaintingsTable.this.startActivity(intent);
		      
			  }
			  };
	        for(int i=0;i<paintings_thumbnails.length;i++)
	          {	
			        	paintings_thumbnails[i].setOnClickListener(painting_selection_clickListener);
	          }
	}
}
