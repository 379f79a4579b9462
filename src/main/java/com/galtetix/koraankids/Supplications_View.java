/*
 * Draws a full-size background image with an animated kid on top, and optionally plays a sound
 * once. Loading waits for the first onDraw, when the view's size is known; that pass paints only
 * white, builds the bitmaps, sets state to 1 and starts the sound. Later passes draw the cached
 * background, then the kid.
 */
package com.galtetix.koraankids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class Supplications_View extends View {
	public int state = 0;//0: first / 1: changed
	/**
	 * An empty name means no sound; otherwise it is looked up as a raw resource in the app package
	 * during the first draw.
	 */
	public String current_sound_resource_name = "";
	TextView tView;
	
	public Supplications_View(Context context) {super(context);}
	public Supplications_View(Context context, AttributeSet attrs) {super(context, attrs);}
	public Supplications_View(Context context, AttributeSet attrs, int defStyle) {super(context, attrs, defStyle);}

	// kid images AND state AND sound
	Bitmap design1; Kid kid_saying_supplication; //ask for the supplication
	@Override	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.WHITE);
		if(state==0){//first
			Bitmap tp = BitmapFactory.decodeResource(this.getResources(), R.drawable.islamback);
			design1 = Bitmap.createScaledBitmap(tp, this.getWidth(), this.getHeight(), true);if(design1!=tp)tp.recycle();//scale image; at the view's size it is the source itself
			kid_saying_supplication = new Kid(this.getContext());
			kid_saying_supplication.set_kid_image_resource("muslim_girl");			kid_saying_supplication.set_number_of_kid_frames(4);
			kid_saying_supplication.load_bitmap(this.getResources(), this.getWidth()/2);
			// Pins the kid's first frame to the bottom-left corner: with view height 800 and a
			// 300-pixel frame, y is 500.
			kid_saying_supplication.x = 0;			kid_saying_supplication.y = this.getHeight() - kid_saying_supplication.img[0].getHeight();
			this.state=1;
			//sound
			if(!this.current_sound_resource_name.equals("")){
				kid_saying_supplication.say(
					this.getResources(), 
					this.getResources().getIdentifier(this.current_sound_resource_name, "raw", kid_saying_supplication.context.getPackageName() )
				);
			}
		}else{ //state=1 etc.
			Paint paint = new Paint();
			
			//design1 islam design
			canvas.drawBitmap(design1, 0,0, paint);

			//kid saying supplication
			kid_saying_supplication.draw(canvas);
		}
		// Requests another draw right away, so onDraw repeats continuously and the kid is redrawn
		// every pass.
		invalidate();
	}
	
	
	
	
	
}
