/*
 * Models one draggable word image and its target slot. The word's scaled bitmap is drawn at (x,
 * y), and the slot at (shx, shy) with width bw and height h is outlined in red. Callers must set
 * application_pkg_name before loading, because drawables are looked up by name in that package.
 * Touch events move the word under the finger; on release it snaps into the slot and sets done if
 * the slot's centre lies inside the word's rectangle.
 */
package com.galtetix.koraankids;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class Word
{
/**
 * shx and shy give the slot position read by draw and the snap test; callers set them and this
 * class never changes them.
 */
public int shx ; // top-left x
public int shy ; // top-left y
public int     x ; // top-left x
public int     y ; // top-left y
public int     w ; // width
public int     h ; // height
/**
 * Each scaling method sets this equal to the scaled word width, so the slot outline matches the
 * word.
 */
public int     bw ; // bounds width
public Bitmap myBitmap ; // word bitmap
public boolean focused ;
public boolean done ;
public int line_number ;
public String application_pkg_name  ;
/**
 * Holds the source bitmap between the one-argument load_bitmap and scale_bitmap.
 */
Bitmap loaded_bit ;

public Word (){
	focused = false;
	done = false ;
	line_number = 0 ;
	application_pkg_name = "" ;
}
public void load_bitmap( Resources res  ,  String bitmap_res_id , int desired_width)
{
	// This local shadows the loaded_bit field, so this overload leaves the field untouched.
	Bitmap loaded_bit = BitmapFactory.decodeResource(res , 
			res.getIdentifier(bitmap_res_id, "drawable", application_pkg_name ) ) ; 
		if ( loaded_bit == null ) 
		{
			Log.v("LOADED IMAGE", "NULL") ;
		}
		// The height keeps the aspect ratio: a 200x100 source with desired_width 80 becomes 80x40.
		myBitmap = Bitmap.createScaledBitmap(loaded_bit,desired_width , 
				(int)(desired_width * ((float)loaded_bit.getHeight() / (float)loaded_bit.getWidth())) , true) ;
		if ( myBitmap == null)
		{
			Log.v("SCALED IMAGE", "NULL") ;
		}
			if ( myBitmap != loaded_bit ) // at the same size the scaled bitmap is the source itself
				loaded_bit.recycle() ;
			w = myBitmap.getWidth() ;
			h = myBitmap.getHeight() ;
			bw = w ;
}
public void load_bitmap( Resources res  ,  String bitmap_res_id , float scale)
{
	Bitmap loaded_bit = BitmapFactory.decodeResource(res , 
			res.getIdentifier(bitmap_res_id, "drawable", application_pkg_name)) ;
		if ( loaded_bit == null ) 
		{
			Log.v("LOADED IMAGE", "NULL") ;
		}
		// Both sides scale by the same factor and are truncated: a 150x75 source at scale 0.5
		// becomes 75x37.
		myBitmap = Bitmap.createScaledBitmap(loaded_bit,(int)( loaded_bit.getWidth() * scale)  , 
				(int)( loaded_bit.getHeight() * scale) , true) ;
		if ( myBitmap == null) 
		{
			Log.v("SCALED IMAGE", "NULL") ;
		}
			if ( myBitmap != loaded_bit ) // at the same size the scaled bitmap is the source itself
				loaded_bit.recycle() ;
			w = myBitmap.getWidth() ;
			h = myBitmap.getHeight() ;
			bw = w ;
	
}
public void load_bitmap( Resources res  ,  String bitmap_res_id)
{
	loaded_bit = BitmapFactory.decodeResource(res , 
			res.getIdentifier(bitmap_res_id, "drawable", application_pkg_name ) ) ; 
	// Only w is set here; h, bw and myBitmap keep their old values until scale_bitmap runs.
	w = loaded_bit.getWidth() ;
}

public void scale_bitmap(float scale)
{
		if ( loaded_bit == null ) 
		{
			Log.v("LOADED IMAGE", "NULL") ;
		}
		// Once scaled, the source is recycled unless it is the result itself, so scale_bitmap can
		// run only once per load.
		myBitmap = Bitmap.createScaledBitmap(loaded_bit,(int)( loaded_bit.getWidth() * scale)  , 
				(int)( loaded_bit.getHeight() * scale) , true) ;
		if ( myBitmap == null) 
		{
			Log.v("SCALED IMAGE", "NULL") ;
		}
			if ( myBitmap != loaded_bit ) // at the same size the scaled bitmap is the source itself
				loaded_bit.recycle() ;
			w = myBitmap.getWidth() ;
			h = myBitmap.getHeight() ;
			bw = w ;
	
}

public void draw(Canvas c ){
	// draw boundaries
	Paint bounds_colour= new Paint();
	bounds_colour.setColor(Color.RED);
	bounds_colour.setStrokeWidth(2);
	bounds_colour.setStyle(Paint.Style.STROKE) ;
	 c.drawRect(shx, shy, shx + bw , shy + h , bounds_colour);
	c.drawBitmap(myBitmap, x, y, new Paint()) ;
}

public boolean touched( PointF p )
{
	// The test is inclusive on every edge: with x = 10 and w = 40, a point at x = 50 still counts
	// as inside.
	return  ((x <= p.x)&&(y <= p.y)) && ((p.x <= x + w)&&(p.y <= y + h));
}

public void handle_touched( MotionEvent event, View v ){
	
		  if ((event.getAction() == MotionEvent.ACTION_DOWN)||
				  (event.getAction() == MotionEvent.ACTION_MOVE) )
		  {	
			  x = ((int) event.getX())- w/2;
			  y = ((int) event.getY())- h/2;
			  focused = true ;
		  }
		  else if (event.getAction() == MotionEvent.ACTION_UP) 
		  {
			  // The snap test uses the slot's centre: a slot at (100, 200) with bw 80 and h 30
			  // gives (140, 215), which must lie inside the word's current rectangle.
			  PointF middle = new PointF(shx + bw /2  , shy + h /2) ; 
			  if (touched(middle))
			  {
				  // Centres the word horizontally in the slot; the offset is zero when bw equals
				  // w.
				  x= shx + (bw-w)/2  ;
				  y = shy;
				  this.done = true ;
			  }
			  focused = false ;
		  }
		  // These clamps run for every action, including right after a snap; a y of 50 or less
		  // jumps down by 100, and an x or y near the far edges steps back by 20.
		  if (y <= 50 ) 
		  {
			  y +=100;
		  }
		  if (y > v.getHeight() - 10 )
		  {
			  y -=20;
		  }
		  if ( x<=10) 
		  {
			  x += 20;
		  }
		  if (x >v.getWidth() -10 )
		  {
			  x -= 20 ;
		  }
}

/**
 * Frees the scaled bitmap, so the word must not be drawn after this call.
 */
public void release(){
	myBitmap.recycle() ;
}
}
