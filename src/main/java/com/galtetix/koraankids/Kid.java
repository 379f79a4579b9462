/*
 * A speaking character whose frames are drawables named by a base name plus 1..n, scaled to a
 * given width. Callers set the base name and frame count, then call load_bitmap, before draw is
 * used. draw cycles frames every 250 ms while speaking is true; say loads a raw clip into a
 * MediaPlayer, starts it and turns speaking on until completion.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

public class Kid {
	String kid_image_resource;
	int number_of_frames;
	int x,y;
	/**
	 * One scaled frame per entry; draw paints img[index].
	 */
	public	Bitmap img[];
	Context context;
	boolean speaking=false;
	public boolean finishing=false;
	/**
	 * Current frame; draw keeps it at 0 whenever the kid is not speaking.
	 */
	int index=0;
	/**
	 * -1 means no tick has been taken yet, which lets the first speaking draw advance at once; say
	 * sets it to now, so the first advance comes 250 ms later.
	 */
	long last_tick=-1;
	public MediaPlayer speech;
	public Kid(Context ctx)
	{
		context =ctx;
	}
	public void set_kid_image_resource(String name)
	{
		kid_image_resource = name;
	}
	public String get_kid_image_resource()
	{
		return kid_image_resource;
	}
	public void set_number_of_kid_frames(int frames)
	{
		number_of_frames=frames;
	}	
	public int get_number_of_kid_frames()
	{
		return number_of_frames;
	}
	public void load_bitmap(Resources res, int dest_width)
	{
		Bitmap tp;
		img = new Bitmap[this.get_number_of_kid_frames()];
		for (int i=0;i<img.length;i++)
		{
			try {
				// With Gamer's settings the frames are kid_talk1 to kid_talk4.
				tp = BitmapFactory.decodeResource(res,res.getIdentifier(this.get_kid_image_resource()+(i+1),"drawable",	context.getPackageName()));
				// Keeps the aspect ratio, multiplying before dividing in integers: a 400x600 frame
				// at dest_width 360 becomes 360x540.
				img[i] =Bitmap.createScaledBitmap(tp, dest_width, tp.getHeight()*dest_width/tp.getWidth(), true);
				if (tp != img[i])
					tp.recycle();
			}
			catch (Exception e)
			{
				// The failing frame stays null in img, and draw reaches it once index points
				// there.
				e.printStackTrace();
				Log.d("FATAL error in class KID","please GO and set the number of frames of the kid using");
			}
		}
	}
	public void draw(Canvas canvas)
    {
		Paint p=new Paint();
		// The current frame is drawn before the index moves on, so a change shows on the next
		// draw.
		canvas.drawBitmap(img[index], x, y, p);
		// advance the talking animation every 250 ms while speaking
		if (speaking)
    	{
			// Elapsed-realtime is used for the tick, so wall-clock changes do not affect the frame
			// rate.
			if (last_tick==-1||SystemClock.elapsedRealtime()-last_tick>250)
			{
		    		index++;
		    		if (index>=img.length)
		    			index=0;
		    		last_tick=SystemClock.elapsedRealtime();
			}
    	}
    	else
    		index=0;
    }
	/**
	 * Restarts the animation and plays the clip. On completion the player is released, and unless a
	 * later say() has replaced it, the animation stops and, if finishing is set, the hosting
	 * context is finished, so it must then be an Activity.
	 */
	public void say(Resources res, int file)
	{
		index=0;
		// Starts the 250 ms interval from now, so the first frame holds for a full tick after
		// speech begins.
		last_tick=SystemClock.elapsedRealtime();
			speech=load_sound(res,file);
			speech.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				public void onCompletion(MediaPlayer m)
				{
				      m.release();
				      if (m != speech)
				    	  return;
				      speaking=false;
				      index=0;
				      if (finishing)
				    	  ((Activity)context).finish();
				}
			});
			speech.start();
			// Set after start; a fresh clip makes draw begin cycling frames on the next frame.
			speaking=true;
	}
	/**
	 * Returns a prepared player for the raw resource, or null if any of the three caught
	 * exceptions occurs.
	 */
	private MediaPlayer load_sound(Resources res, int file)
	{
		MediaPlayer result;
		 AssetFileDescriptor afd;
		 try {
			 afd = res.openRawResourceFd(file);
			 result=new MediaPlayer();
			 result.setDataSource( afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
			 // The player already holds its own reference to the data after setDataSource, so the
			 // descriptor can be closed here.
			 afd.close();
			 result.setAudioStreamType(AudioManager.STREAM_MUSIC);
			 // Synchronous prepare, so say can call start immediately after this returns.
			 result.prepare();
			 result.setVolume(1, 1);
		} catch (IOException e) {
			 result=null;
		} catch (IllegalArgumentException e) {
			 result=null;
		     } catch (SecurityException e) {
			 result=null;
		     }
		 return result;
	}
}
