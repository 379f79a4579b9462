/*
 * Plays audio bundled as raw resources, one at a time or in sequence, with play/pause, stop and a
 * seek bar. The entries are listed in a raw XML resource named by the "path" extra. onCreate fills
 * parallel lists of ListView labels and file names. play_id turns a file name into a raw resource
 * id, builds a player that is prepared on the calling thread, and starts it along with a polling
 * ProgressUpdater. The buttons, the completion and error listeners and ProgressUpdater share mp,
 * progressUpdater, all and playIndex, and in play-all mode the completion listener chains to the
 * next entry.
 */
package com.galtetix.koraankids;

import android.app.Activity;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class Sounds extends Activity {
    ListView list;
    /**
     * The player for the current track, or null. It is replaced in play_id and cleared by Stop,
     * onDestroy and the completion listener.
     */
    MediaPlayer mp;
    Button Play;
    Button Stop;
    Button PlayAll;
    /**
     * Labels shown in the list; filled by load_sounds through the adapter.
     */
    List<String> model = new ArrayList<String>();
    ArrayAdapter<String> adapter = null;

    /**
     * File names parallel to model; index i is the track for row i.
     */
    List<String> filename = new ArrayList<String>();
    SeekBar seek;
    String folderPath = "";
    int cpos = 0;
    /**
     * Play-all flag; while true, each completion moves on to playIndex + 1.
     */
    boolean all = false;
    ProgressUpdater progressUpdater;
    int playIndex = 0;

    /**
     * Tracks whether a finger is on the seek bar, so only user drags cause seeks.
     */
    boolean touching_seek_bar = false;


    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so the ad request repeats whenever the screen returns.
        new AdManager(this).showAd(R.id.ad_frame, true);

    }

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must exist before load_sounds runs, because labels are added through it; it is attached
        // to the list last.
        adapter = new ArrayAdapter<String>(this, R.layout.list_item, model);
        Play = (Button) findViewById(R.id.play);

        Play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Toggles pause and resume on an existing player; with no player it starts entry
                // 0.
                if (mp != null) {

                    if (mp != null && mp.isPlaying()) {

                        mp.pause();
                        Play.setBackgroundResource(R.drawable.play);

                    } else if (mp != null) {

                        mp.start();
                        Play.setBackgroundResource(R.drawable.pause);

                    }
                } else
                    play_id(0);


            }
        });

        Stop = (Button) findViewById(R.id.stop);

        Stop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel before release: onProgressUpdate skips reading mp once the task is
                // cancelled, so no queued update reads a released player.
                if (progressUpdater != null) {
                    progressUpdater.cancel(true);
                    progressUpdater = null;
                }
                if (mp != null) {
                    mp.release();
                    mp = null;
                }
                Play.setBackgroundResource(R.drawable.play);
                // Ends any play-all run so a later Play or row tap plays one track.
                all = false;
                playIndex = 0;

            }
        });


        PlayAll = (Button) findViewById(R.id.playall);

        PlayAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // play_id prepares and starts synchronously, but completion is delivered later on
                // this thread, so setting all after the call is still seen.
                play_id(0);
                Play.setBackgroundResource(R.drawable.pause);
                all = true;
            }
        });

        seek = (SeekBar) findViewById(R.id.seekbar);

        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mp != null && mp.isPlaying()) {
                    // Progress is read as a percent: for a 90000 ms track at progress 50, this
                    // seeks to 45000 ms.
                    mp.seekTo((mp.getDuration() * seekBar.getProgress()) / 100);
                } else
                    seekBar.setProgress(0);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mp != null && mp.isPlaying()) {
                    mp.seekTo((mp.getDuration() * seekBar.getProgress()) / 100);
                } else
                    seekBar.setProgress(0);

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Guarded by touching_seek_bar, so progress pushed by ProgressUpdater does not
                // seek.
                if (touching_seek_bar) {

                    if (mp != null && mp.isPlaying()) {
                        mp.seekTo((mp.getDuration() * seekBar.getProgress()) / 100);
                    } else
                        seekBar.setProgress(0);

                    Log.v("ff", "DUUUUUDE");
                }
            }
        });

        seek.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every action except ACTION_UP marks a touch in progress. Returning false lets
                // the SeekBar still handle the event.
                touching_seek_bar = (!(event.getAction() == MotionEvent.ACTION_UP));
                return false;
            }
        });

        Bundle extras = getIntent().getExtras();
        // Name of the raw XML resource listing the tracks for this screen.
        folderPath = extras.getString("path");

        load_sounds(folderPath);

        list = (ListView) findViewById(R.id.list);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {


                // A row tap cancels play-all and plays that row only.
                Play.setBackgroundResource(R.drawable.pause);
                playIndex = 0;
                all = false;
                play_id(pos);
            }


        });

        list.setAdapter(adapter);

    }


    /**
     * Stops any current track and task, then loads, starts and tracks entry pos, which must be a
     * valid index into filename. If loading fails it returns without starting anything, and the
     * icon keeps its old state.
     */
    private void play_id(int pos) {
        if (progressUpdater != null) {
            progressUpdater.cancel(true);
            progressUpdater = null;
        }
        if (mp != null) {
            mp.release();
            mp = null;
        }
        // Lowercases the stored name and strips ".mp3" to get a raw resource name, since such
        // names are lowercase with no extension. For example "Track1.MP3" becomes "track1".
        mp = load_sound(getResources(), getResources().getIdentifier(filename.get(pos).toLowerCase().replace(".mp3", ""), "raw", getPackageName()));

        if (mp != null) {
            mp.setOnCompletionListener(completionListener);
            mp.setOnErrorListener(errorListener);

            // load_sound has already finished prepare(), so playback can start at once.
            mp.seekTo(0);
            mp.start();

            // A fresh task each time, since an AsyncTask can run only once.
            progressUpdater = new ProgressUpdater();
            progressUpdater.execute();

            Play.setBackgroundResource(R.drawable.pause);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops audio and polling when the activity is destroyed.
        if (progressUpdater != null) {
            progressUpdater.cancel(true);
            progressUpdater = null;
        }
        if (mp != null) {
            mp.release();
            mp = null;
        }


    }


    /**
     * Parses the raw XML resource named by file. The text of each display element, in document
     * order, goes to the adapter, and that of each file element goes to filename. Rows pair with
     * files by position, so both counts must agree. Only the first child of each element is read,
     * so its text must come first.
     */
    void load_sounds(String file) {
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = null;
        try {
            builder = builderFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        Document document = null;
        // The stream is closed by try-with-resources whether or not parsing succeeds.
        try (InputStream in = getResources().openRawResource(getResources().getIdentifier(file, "raw", getPackageName()))) {
            document = builder.parse(in);
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Element rootElement = document.getDocumentElement();


        NodeList nodes = rootElement.getElementsByTagName("display");


        if (nodes != null && nodes.getLength() > 0) {
            for (int i = 0; i < nodes.getLength(); i++) {
                Element el = (Element) nodes.item(i);
                adapter.add(el.getFirstChild().getNodeValue());

            }
        }

        // Matches file elements at any depth under the root.
        NodeList nodes1 = rootElement.getElementsByTagName("file");
        if (nodes1 != null && nodes1.getLength() > 0) {
            for (int i = 0; i < nodes1.getLength(); i++) {
                Element el = (Element) nodes1.item(i);
                filename.add(el.getFirstChild().getNodeValue());
            }
        }

    }


    /**
     * Opens a raw resource by id and prepares a player on it synchronously, blocking the calling
     * thread until it is ready. Returns null on I/O, argument or permission errors.
     */
    private MediaPlayer load_sound(Resources res, int file_id) {

        try {
            AssetFileDescriptor afd = res.openRawResourceFd(file_id);
            MediaPlayer player = new MediaPlayer();
            // Raw resources sit inside the packaged app file, so the offset and length select only
            // this resource's bytes.
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor can be closed once setDataSource returns, because the player holds
            // its own reference.
            afd.close();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // Blocking prepare: when it returns, the player is ready to start.
            player.prepare();
            player.setVolume(1.0f, 1.0f);

            return player;

        } catch (IOException e) {


            return null;
        } catch (IllegalArgumentException e) {

            return null;

        } catch (SecurityException e) {

            return null;

        }
    }


    /**
     * Called at the end of each track and directly from errorListener. It resets the icon and seek
     * bar, cancels polling, and releases the field mp instead of the argument. In play-all mode it
     * then starts the next entry.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer m) {
            Log.v("MP COMP", "cleared");

            Play.setBackgroundResource(R.drawable.play);

            if (progressUpdater != null) {
                progressUpdater.cancel(true);
                progressUpdater = null;
            }

            seek.setProgress(0);

            mp.release();
            mp = null;


            // In play-all mode, finishing the last index stops the run. For example, with 4 items,
            // playIndex reaching 4 resets to 0.
            if (all) {
                playIndex++;

                if (playIndex >= filename.size()) {
                    all = false;
                    playIndex = 0;
                } else {
                    // mp is already null here, so play_id skips its release step.
                    play_id(playIndex);
                }


            }

        }

    };


    /**
     * Handles playback errors on a player that was already built.
     */
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {


            // This mp is the parameter, which shadows the field; it releases the player that
            // failed.
            mp.release();

            Log.v("MP ERR", "cleared");

            // release() drops the completion listener, so call it here to clear the field and go on
            // in play-all mode. Returning true keeps MediaPlayer from calling it again.
            completionListener.onCompletion(mp);
            return true;

        }

    };


    /**
     * Asks the UI thread every 300 ms to update the seek bar until cancelled.
     */
    private class ProgressUpdater extends AsyncTask<Void, Integer, Void
            > {


        @Override
        protected Void doInBackground(Void... params) {

            // Loops on a background thread. An empty publishProgress() asks onProgressUpdate to
            // compute the position on the UI thread.
            while (!isCancelled()) {

                // The player is read in onProgressUpdate, on the UI thread that releases it.
                publishProgress();
                SystemClock.sleep(300);
            }
            // A final update carrying 0, meant to reset the bar after the loop ends.
            publishProgress(0);
            return null;
        }

        protected void onProgressUpdate(Integer... values) {
            // A given value is applied directly. Otherwise the percent played is computed: 45000
            // ms of 180000 ms gives 25.
            if (values.length > 0)
                seek.setProgress(values[0]);
            else if (!isCancelled())
                seek.setProgress((int) (((float) mp.getCurrentPosition() * 100.0f) / (float) mp.getDuration()));
        }
    }

}
