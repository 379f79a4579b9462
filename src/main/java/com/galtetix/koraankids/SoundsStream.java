/*
 * The activity lists sounds read from an XML raw resource named by the "path" extra. It plays them
 * one at a time or all in sequence, and downloads any track that is neither a bundled raw resource
 * nor already saved in the app's external files directory. load_sounds fills the list titles and a
 * filename list indexed by the same row position. Taps and buttons go through play_id, which loads
 * a raw resource or a saved file, or starts a DownloadTask; a successful download records the
 * title in shared preferences and calls play_id again. The completion listener releases the player
 * and, in play-all mode, moves playIndex on, while ProgressUpdater polls the player to move the
 * seek bar and the downloading flag blocks playback actions during a transfer.
 */
package com.galtetix.koraankids;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

@SuppressLint("NewApi")
public class SoundsStream extends Activity{

	Button Play,Stop,PlayAll;
	ListView list;
	SeekBar seek;
	ProgressBar progressBar;
	DownloadTask downloadTask;
	public SharedPreferences downloadedPreferences;
	String myurl;
	List<String> model = new ArrayList<String>();
	ArrayAdapter<String> adapter = null;
	RichItemAdapter richItemAdapter =null;
	/**
	 * Backs richItemAdapter; rows are added through the adapter in load_sounds, so row positions
	 * match the order of the display elements.
	 */
	List<RichItem> richItems     = new ArrayList<RichItem>();
	/**
	 * Names from the file elements, looked up by list row position in play_id and by playIndex in
	 * play-all mode, so the n-th file element belongs to the n-th display element.
	 */
	List<String>     filename = new ArrayList<String>();
	String folderPath ="";
	ProgressUpdater progressUpdater;
	MediaPlayer player;
	int cpos = 0;
	boolean all = false; //should player play all songs or just current song?
	int downloadPos; //current position selected for download
	int requestedPos; //last position requested for playback
	int playIndex = 0; //which song should be playing?
	/**
	 * True from touch down until ACTION_UP, so onProgressChanged seeks only for user drags and not
	 * for the setProgress calls made by ProgressUpdater.
	 */
	boolean touching_seek_bar = false;
	
	@Override 
	protected void onResume()
	{
		super.onResume();
		new AdManager(this).showAd(R.id.ad_frame,true);		
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview_sound_stream);
		// Keyed by item title; a nonzero int marks a downloaded track, written in onPostExecute
		// and read in load_sounds to choose the row icon.
		downloadedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);	
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		richItemAdapter = new RichItemAdapter(this,R.layout.list_rich_item,richItems);
		progressBar=(ProgressBar)findViewById(R.id.pgb);
		Play =(Button) findViewById(R.id.play);
		Play.setOnClickListener(new View.OnClickListener() 
		{					
			public void onClick(View arg0) {

				if(downloading)
					return;

				// With a player, the button toggles pause and resume; with none, it starts row 0
				// rather than the last requested row.
				if (player != null)
				{

					if ( player != null && player.isPlaying()) 
						{player.pause();Play.setBackgroundResource(R.drawable.play);}
					else
						if ( player != null )
						{
							player.start();
							Play.setBackgroundResource(R.drawable.pause);
						}					
				}
				else
					{
						play_id(0);
					}

			}
		});			
		Stop =(Button) findViewById(R.id.stop);
		Stop.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				// During a download, Stop cancels the task, and onCancelled restores the icon and
				// deletes the partial file; otherwise it stops polling and releases the player.
				// Either way play-all mode ends.
				if (downloading == true)
				{
					progressBar.setProgress(0);
					downloadTask.cancel(true);
				}
				else
				{
				if (progressUpdater != null)
					{progressUpdater.cancel(true);progressUpdater=null;}					
				if ( player != null){player.release(); player=null;}
				}
				Play.setBackgroundResource(R.drawable.play);
				all = false;
				playIndex=0;
			}
		});		
		PlayAll =(Button) findViewById(R.id.playall);
		PlayAll.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				if (downloading)
				{	return;	}
				play_id(0);				
				Play.setBackgroundResource(R.drawable.pause);
				// Setting all after play_id is enough because completion arrives later as a
				// callback; if row 0 must be downloaded first, onPostExecute plays it with all
				// still true, so the sequence continues.
				all = true;
			}
		});
		seek = (SeekBar) findViewById(R.id.seekbar);
		seek.setOnSeekBarChangeListener(new OnSeekBarChangeListener() 
		{
			
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				if ( player == null || !player.isPlaying())
        		{
					arg0.setProgress(0);
        		}
				else
				{
					// Progress is a percentage: for a 200000 ms track at 25, the target is
					// 200000*25/100 = 50000 ms, multiplied before dividing so integer division
					// keeps precision.
					player.seekTo(player.getDuration()*arg0.getProgress()/100);
				}				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar arg0) {
				// When nothing is playing, the bar snaps back to 0, since there is no position to
				// apply.
				if ( player == null || !player.isPlaying())
        		{
					arg0.setProgress(0);
        			
        		}
				else
				{
					player.seekTo(player.getDuration()*arg0.getProgress()/100);
				}
				
			}
			
			@Override
			public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

				// This callback also fires for programmatic updates, so seeking is limited to
				// moments when the user is touching the bar.
				if (touching_seek_bar == true)
				{
				if ( player == null || !player.isPlaying())
        		{
					arg0.setProgress(0);
        			
        		}
				else
				{
					player.seekTo(player.getDuration()*arg0.getProgress()/100);
				}
				Log.v("ff","DUUUUUDE");		
				}
			}
		});
		seek.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_UP)
					touching_seek_bar=false;
				else
					touching_seek_bar=true;
				// Returning false lets the SeekBar still handle the touch itself.
				return false;
			}
		});
		// The extra names a raw XML resource without extension; onCreate assumes the intent
		// carries extras.
		folderPath = this.getIntent().getExtras().getString("path");
		// Runs after richItemAdapter is created, because load_sounds adds rows through it.
		load_sounds(folderPath);
		list = (ListView) this.findViewById(R.id.list);
		list.setAdapter(richItemAdapter);
		list.setOnItemClickListener(new OnItemClickListener() 
		{

			public void onItemClick(AdapterView<?> arg0, final View arg1,
					final int pos, long arg3) 
			{
				if (downloading)
					return;
				Play.setBackgroundResource(R.drawable.pause);
				playIndex=0;
				all = false;
				// A single tap leaves play-all mode, so completion stops after this track.
				play_id(pos);
			}
		});

	}

	/**
	 * Set in onPreExecute, cleared in doInBackground only after a full copy, or cleared in
	 * onPostExecute or onCancelled after a failure or cancel.
	 */
	boolean downloading=false;

	private void play_id(int pos)
	{

		requestedPos = pos;
		// Current playback is torn down first, even if the call then returns because a download is
		// running.
		if ( progressUpdater != null){  progressUpdater.cancel(true); progressUpdater=null;}
		if ( player != null)
			{player.release(); player=null;}
		
		MediaPlayer main = null;
		if (downloading)
			return;
		
		File file;
		// Saved copy location: the lowercased name plus ".mp3" in the external files directory.
		file = new File(getExternalFilesDir(null), filename.get(pos).toLowerCase()+".mp3");
		
		// Resource names are lowercase without extension, so the name is normalised the same way;
		// getIdentifier returns 0 when no bundled sound exists.
		if (getResources().getIdentifier(filename.get(pos).toLowerCase().replace(".mp3",""),"raw",getPackageName())!=0)
		{	main = load_sound(getResources(),getResources().getIdentifier(filename.get(pos).toLowerCase().replace(".mp3",""),"raw",getPackageName())); }
		else
		{
			if (!file.exists())
			{
				// Remembers which row to update and replay when the task finishes.
				this.downloadPos=pos;
				richItemAdapter.getItem(this.downloadPos).icon = R.drawable.dwning;
                richItemAdapter.notifyDataSetChanged();
				downloadTask = new DownloadTask();
				downloadTask.execute(filename.get(pos).toLowerCase().replace(".mp3","")+".mp3");
				// Returns with no player; onPostExecute calls play_id(downloadPos) again, and that
				// call finds the saved file.
				return;

			}
			else
				main = load_sound_mem(filename.get(pos).toLowerCase().replace(".mp3",""));
		}
		
    	// main is null when loading failed; then nothing plays and the Play icon is left
    	// unchanged.
    	if (main != null)
    	{
    		main.setOnCompletionListener(completionListener);
    		main.setOnErrorListener(errorListener);
    		main.seekTo(0);
    		player = main;
        	main.start();
        	// A fresh poller per track, since the previous one was cancelled at the top.
        	progressUpdater = new ProgressUpdater();
        	progressUpdater.execute();
        	Play.setBackgroundResource(R.drawable.pause);
    	}		
		
	}
	
	private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener()
	{
		public boolean onError(MediaPlayer mp, int what, int extra) 
		{
			mp.release();
			Log.v("MP ERR", "cleared");
			// release() drops the completion listener: call it here to clear the field and go on in play-all mode
			completionListener.onCompletion(mp);
			// Returning true marks the error as handled, so MediaPlayer does not call onCompletion
			// itself.
			return true;
		}
		
	};
	
	
	private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() 
	{

      public void onCompletion(MediaPlayer m) 
      {
        Log.v("MP COMP", "cleared");
		Play.setBackgroundResource(R.drawable.play);
		if (progressUpdater != null)
			{progressUpdater.cancel(true);progressUpdater=null;}	
		seek.setProgress(0);
		// player is the instance set in play_id just before start.
		player.release();
		player=null;
		
		if (!all)
			return;
		
		// Example with three files: after index 2 completes, playIndex becomes 3, which is at
		// least the size of 3, so play-all ends and the index resets.
		playIndex++;
		
		if (playIndex>=filename.size())
			{all=false;playIndex=0;}
		else
		{
			// If this track needs downloading, the sequence waits; onPostExecute replays it, and
			// its completion continues the sequence because all is still true.
			play_id(playIndex);
		}
      }

	};

    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    	// Stops polling, playback and transfer so no callback touches this activity's views after
    	// it is destroyed.
    	if ( progressUpdater != null)
    		{progressUpdater.cancel(true); progressUpdater=null;}
		if ( player != null )
			{player.release(); player=null;}
		if ( downloadTask != null)
			{downloadTask.cancel(true); downloadTask=null;}
    }
    

	/**
	 * Parses the raw XML resource named by file: texts of display elements become rows, texts of
	 * file elements become playback names, paired by index.
	 */
	void load_sounds(String file )
	{
		 DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
         DocumentBuilder builder = null;
         try {
                       builder = builderFactory.newDocumentBuilder();
         } catch (ParserConfigurationException e) {
                       e.printStackTrace();
         }
         Document document = null;
         try (InputStream in = getResources().openRawResource(getResources().getIdentifier(file,"raw",getPackageName()))) {
                       document = builder.parse(in);
         } catch (SAXException e) {
                       e.printStackTrace();
         } catch (IOException e) {
                       e.printStackTrace();
         }
         Element rootElement = document.getDocumentElement();

         NodeList nodes = rootElement.getElementsByTagName("display");
         
         if(nodes != null && nodes.getLength()>0)
         {
        	 for(int i = 0 ; i < nodes.getLength();i++)
        	 {
        		 Element el=(Element) nodes.item(i);
        		 RichItem rt = new RichItem();
        		 // The first child's text is both the row title and the preferences key.
        		 rt.title = el.getFirstChild().getNodeValue();
        		 rt.icon = R.drawable.dwn;
        		 // The hdd icon marks a title recorded as downloaded; any other title gets the dwn
        		 // icon.
        		 if ( downloadedPreferences.getInt(rt.title, 0) != 0)
        			 rt.icon = R.drawable.hdd;
        		 
        		 richItemAdapter.add(rt);
        	 }
         }
         
         nodes = rootElement.getElementsByTagName("file");
         
         if(nodes != null && nodes.getLength()>0)
         {
        	 for(int i = 0 ; i < nodes.getLength();i++)
        	 {
        		 Element el=(Element) nodes.item(i);
        		 filename.add(el.getFirstChild().getNodeValue());
        	 }
         }

	}
	   /**
	    * Builds a prepared player for name+".mp3" in the external files directory, or returns null
	    * after releasing the partly built player.
	    */
	   private MediaPlayer load_sound_mem(String filename)
	    {
			MediaPlayer mp = null;
			try 
			{
				
				mp = new MediaPlayer(); 
				File file = new File(getExternalFilesDir(null), filename+".mp3");
				mp.setDataSource(file.getAbsolutePath());
				mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
				// Synchronous prepare, so play_id can call start right away.
				mp.prepare();
				mp.setVolume(1, 1);
			} 
			catch(IOException | IllegalArgumentException | SecurityException e) { mp.release(); mp=null;}
			return mp;	
	    	
	    }
	    /**
	     * Plays a bundled raw resource through its file descriptor, offset and length; any
	     * exception yields null, which play_id treats as nothing to play.
	     */
	    private MediaPlayer load_sound(Resources res, int file_id)
	    {
			MediaPlayer mp = null;
			try 
			{
				AssetFileDescriptor afd= res.openRawResourceFd(file_id);
				mp = new MediaPlayer(); 
				mp.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
				afd.close();
				mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mp.prepare();
				mp.setVolume(1, 1);
			} 
			catch (Exception e) {e.printStackTrace(); mp=null;}
			return mp;	
	    	
	    }
		public static String iso(String s)
		{
			return "ok";
		}	    
	 
	    
	    /**
	     * The background loop only signals every 300 ms, while the position is read on the UI
	     * thread; for example, 30000 of 120000 ms gives 25.
	     */
	    private class ProgressUpdater extends AsyncTask<Void, Integer, Void>
	    {
	        @Override
	        protected Void doInBackground(Void... params)
	        {
	        	while (!isCancelled())
	        	{
	        		publishProgress(); // the player is read on the UI thread, which releases it
	        		SystemClock.sleep(300);
	        	}
	        	publishProgress(0);
	        	return null;
	        }
	        @Override
	        protected void onProgressUpdate(Integer... progress)
	        {
	        	
	        	// A passed value is applied directly; an empty update computes the percentage,
	        	// skipped once cancelled because the player may already be released and nulled.
	        	if (progress.length > 0)
	        		seek.setProgress(progress[0]);
	        	else if (!isCancelled())
	        		seek.setProgress((int) ((player.getCurrentPosition()*100.0f)/player.getDuration()));
	        }	
	    }	    
	    
		/**
		 * Shows the last URL stored in myurl.
		 */
		private void show_connection_error()
		{
			AlertDialog.Builder dialog = new AlertDialog.Builder(SoundsStream.this);
			dialog.setTitle("IO ERROR");
			dialog.setMessage("Problem with connection or mem card\n"+myurl);
		    dialog.show();
		}

		/**
		 * Copies the response body into save_as in the external files directory in 1024-byte
		 * chunks, with toasts before and after.
		 */
		public void download_file(String url, String save_as) throws IOException 
		{
			URL u = new URL (url);
			myurl = url;
			HttpURLConnection c = (HttpURLConnection) u.openConnection();
			c.setRequestMethod("GET");
			c.connect();
			FileOutputStream f = new FileOutputStream(new File(getExternalFilesDir(null), save_as));
			InputStream in = c.getInputStream();
			byte[] buffer = new byte[1024];
			int len1 = 0;
			Toast.makeText(this, "started download", Toast.LENGTH_SHORT).show();
			while ( (len1 = in.read(buffer)) > 0 ) 
			{
				f.write(buffer,0, len1);
			}
			f.close();
			Toast.makeText(this, "DONE", Toast.LENGTH_SHORT).show();
		}
	    
	    private class DownloadTask extends AsyncTask<String, Integer, Void>
	    {

	    	/**
	    	 * Kept on the task so onPostExecute and onCancelled can disconnect and delete a
	    	 * partial file.
	    	 */
	    	HttpURLConnection c;
	    	File fl=null;
	    	FileOutputStream f;
	    	InputStream in;
	    	
	    	@Override
	        protected void onPreExecute() 
	        {
	            Toast.makeText(SoundsStream.this, "Downloading... Please be patient.", Toast.LENGTH_LONG).show();
	            downloading = true; // set here, on the UI thread, so a second tap cannot start another download
	        }
	    	
	        @Override
	        protected Void doInBackground(String... params) 
	        {
	        	// URL is the media_base string, then folderPath, "/" and the file name; for folder
	        	// "sounds" and "a.mp3" that gives media_base+"sounds/a.mp3".
	        	String url=myurl=getString(R.string.media_base)+folderPath+"/"+params[0];
				Log.d("do in back ground url", url);
	        	try 
	        	{
	        		String save_as = params[0];
		        	Log.v("params[0]", save_as);
		    		
				      URL u = new URL (url);
					  c = (HttpURLConnection) u.openConnection();
				      c.setRequestMethod("GET");
				      // A connect timeout throws SocketTimeoutException, which leaves downloading
				      // true, so onPostExecute reports the failure.
				      c.setConnectTimeout(30000);
				      Log.v("Connection: ","attempt");
				      c.connect();
				      Log.d("Connection: response ","successful "+c.getResponseMessage());
				      fl = new File(getExternalFilesDir(null), save_as);
				      f = new FileOutputStream(fl);
				      int size = c.getContentLength();
     				  if(fl.exists())
     				  {
     					  Log.d("file exists?", "YES!");
     				  }
     				  else
     				  {
     					  Log.d("file exists?", "NO!");
     				  }
   	    				Log.v("file","created");
					      in = c.getInputStream();
  	    					Log.v("file","created1");
					      byte[] buffer = new byte[1024];
					      int len1 = 0, lt = 0;
					      
					      while ( (len1 = in.read(buffer)) > 0 ) 
					      {
					          f.write(buffer,0, len1);
					          lt = lt + len1;
					          // Percentage of the server-reported length: 128000 of 512000 bytes
					          // publishes 25.
					          publishProgress((int) ((lt*100.0f)/size));
					      }
				      	f.close();
					  c.disconnect();
				      // Cleared only after the whole copy, which is how onPostExecute tells
				      // success from failure.
				      downloading = false;
				}
	        	catch(SocketTimeoutException e)
	        	{	seek.setProgress(0); Log.v("Connection: ","fail1");	   	      }
	        	catch (Exception e) 
				{	
					seek.setProgress(0);
					Log.d("Connection: ","fail2");
					if (c != null)
						c.disconnect();
					// A partial file is deleted so play_id does not mistake it for a saved track.
					if (fl != null)
						fl.delete();
					e.printStackTrace();
				}
	        	finally
	        	{	try { if (f != null) f.close(); if (in != null) in.close(); } catch (IOException e) {}	}
	        	 	
	            return null;
	        } 
	        @Override
	        protected void onPostExecute(Void v) 
	        {
	        	// still flagged as downloading means the transfer did not finish
	        	if (downloading)
	        	{
	        		// Failure path: restore the download icon, remove partial data and show the
	        		// error dialog.
	        		richItemAdapter.getItem(downloadPos).icon = R.drawable.dwn;
	                richItemAdapter.notifyDataSetChanged();
					progressBar.setProgress(0);

	        		if (c != null)
	        			c.disconnect();
					if (fl != null)
						fl.delete();
					downloading = false;
					show_connection_error();
	        	}
	        	else
	        	{
	        		
	        		richItemAdapter.getItem(downloadPos).icon = R.drawable.hdd;
	                richItemAdapter.notifyDataSetChanged();
	                // Records the title so load_sounds shows the saved icon next time, then plays
	                // the now-saved file.
	                downloadedPreferences.edit().putInt(richItemAdapter.getItem(downloadPos).title, 1).commit();
	                play_id(downloadPos);
	        	}
	        }
	        @Override
	        protected void onCancelled() 
	        {
	        	
	        	// After cancel(true), this runs instead of onPostExecute.
	        	richItemAdapter.getItem(downloadPos).icon = R.drawable.dwn;
                richItemAdapter.notifyDataSetChanged();
				Log.v("Cancel: ","called");
				progressBar.setProgress(0);
				if (c != null)
					c.disconnect();
				// The file is deleted only when the transfer had not finished; a completed file is
				// kept.
				if (downloading)
				{
					Log.v("Cancel: ","was downloading");
					downloading = false;
					if (fl!=null)
					{
						fl.delete();
						Log.v("Cancel: ","deleted file");
					}
				}
	        }
	        @Override 
	        protected void onProgressUpdate(Integer... progress)
	        {
	        	// Download progress goes to progressBar, separate from the playback seek bar.
	        	progressBar.setProgress(progress[0]);
	        }
	    }
}
