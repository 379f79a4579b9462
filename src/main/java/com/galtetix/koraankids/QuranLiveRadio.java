/*
 * Plays a list of audio streams named in a raw XML resource, one at a time or in sequence, with
 * play/pause, stop and a seek bar. onCreate reads the resource named by the "path" extra into two
 * parallel lists: labels shown in the ListView and stream sources. play_id drops any current
 * player and progress task, builds a new player that prepares in the background, and starts
 * playback and the progress task once it is ready. The buttons, the completion and error listeners
 * and ProgressUpdater all share the fields mp, progressUpdater, all and playIndex. In play-all
 * mode the completion listener chains to the next index.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.pm.ActivityInfo;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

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

public class QuranLiveRadio extends Activity {
    ListView list;
    /**
     * Current player, or null when nothing is loaded. play_id replaces it; Stop, onDestroy and the
     * completion listener clear it.
     */
    MediaPlayer mp;
    Button Play;
    Button Stop;
    Button PlayAll;
    /**
     * Backing list of the adapter; load_sounds fills it through adapter.add with the label text.
     */
    List<String> model = new ArrayList<String>();
    ArrayAdapter<String> adapter = null;

    /**
     * Stream sources, parallel to model: entry i is what row i plays.
     */
    List<String> filename = new ArrayList<String>();
    SeekBar seek;
    String folderPath = "";
    int cpos = 0;
    /**
     * True during a play-all run; the completion listener then advances playIndex to the next
     * entry.
     */
    boolean all = false;
    ProgressUpdater progressUpdater;
    /**
     * Index of the entry playing in play-all mode; reset to 0 when a run ends or is stopped.
     */
    int playIndex = 0;

    /**
     * Set by the seek bar's touch listener: true from the first touch event until ACTION_UP.
     */
    boolean touching_seek_bar = false;


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation, so AdManager.showAd is called again each
        // time the activity comes back to the front.
        new AdManager(this).showAd(R.id.ad_frame, true);

    }

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.quraan_live_radio_listview);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Created before load_sounds, which adds labels through it; the ListView receives it at
        // the end of onCreate.
        adapter = new ArrayAdapter<String>(this, R.layout.list_item, model);
        Play = (Button) findViewById(R.id.play);

        Play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // With a player present the button toggles between pause and resume; with none it
                // starts the first entry.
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
                // The task is cancelled before the player is released. onProgressUpdate checks
                // isCancelled() before reading mp, so updates still queued never touch the player.
                if (progressUpdater != null) {
                    progressUpdater.cancel(true);
                    progressUpdater = null;
                }
                if (mp != null) {
                    mp.release();
                    mp = null;
                }
                Play.setBackgroundResource(R.drawable.play);
                // Leaves play-all mode, so the next start plays a single entry unless PlayAll is
                // pressed again.
                all = false;
                playIndex = 0;

            }
        });


        PlayAll = (Button) findViewById(R.id.playall);

        PlayAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // play_id only begins preparation, so setting all afterwards still takes effect
                // before the completion listener can read it.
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
                    // Treats the bar position as a percent of the track. With a duration of 200000
                    // ms and progress 25, this seeks to 50000 ms.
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
                // Seeks only while a finger is on the bar, so progress set by ProgressUpdater does
                // not trigger a seek of its own.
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
                // Any action other than ACTION_UP, including move and cancel, counts as touching.
                // Returning false leaves the event to the SeekBar so the thumb still moves.
                touching_seek_bar = (!(event.getAction() == MotionEvent.ACTION_UP));
                return false;
            }
        });

        Bundle extras = getIntent().getExtras();
        // The "path" extra is the name of a raw XML resource that lists this screen's entries.
        folderPath = extras.getString("path");

        load_sounds(folderPath);
        LinearLayout ll = (LinearLayout) findViewById(R.id.lay);

        // The "back" extra names a drawable resource, looked up by name, that becomes the
        // background of the lay layout.
        ll.setBackgroundResource(getResources().getIdentifier(extras.getString("back"), "drawable", getPackageName()));

        list = (ListView) findViewById(R.id.list);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {


                // Tapping a row leaves play-all mode and plays just that row; pos indexes both the
                // adapter and filename.
                Play.setBackgroundResource(R.drawable.pause);
                playIndex = 0;
                all = false;

                play_id(pos);
            }


        });

        list.setAdapter(adapter);

    }


    /**
     * Replaces any current playback with entry pos, which must be a valid index into filename. The
     * old task and player are dropped first, so only one player and one progress task exist at a
     * time. The play icon switches to pause before preparation finishes.
     */
    private void play_id(int pos) {

        // load_sound prepares in the background, so this toast shows while the stream loads.
        Toast.makeText(this, "Streaming... Be patient.", Toast.LENGTH_LONG).show();

        if (progressUpdater != null) {
            progressUpdater.cancel(true);
            progressUpdater = null;
        }
        if (mp != null) {
            mp.release();
            mp = null;
        }
        mp = load_sound(filename.get(pos));

        // load_sound returns null only on an immediate failure; a failure later in preparation
        // reaches errorListener instead.
        if (mp != null) {
            mp.setOnCompletionListener(completionListener);
            mp.setOnErrorListener(errorListener);
            // Start, and poll, only once the stream is ready.
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer m) {
                    m.seekTo(0);
                    m.start();

                    // A new task is created for each playback, because an AsyncTask instance can
                    // be executed only once.
                    progressUpdater = new ProgressUpdater();
                    progressUpdater.execute();
                }
            });

            Play.setBackgroundResource(R.drawable.pause);
        } else
            Toast.makeText(this, "Connection problem", Toast.LENGTH_LONG).show();

    }


    @Override
    protected void onDestroy() {
        // Releasing the task and player here stops the audio and ends the polling loop when the
        // activity goes away.
        super.onDestroy();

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
     * Reads a raw XML resource by name. Appends the text of each display element to the adapter
     * and the text of each file element to filename, both in document order. The i-th display
     * pairs with the i-th file, so the two counts must match for each row to play its own source.
     * Each value is taken from the element's first child, so the text must come first inside the
     * element.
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
        // try-with-resources closes the stream after parsing, whether or not parsing fails.
        try (InputStream in = getResources().openRawResource(getResources().getIdentifier(file, "raw", getPackageName()))) {
            document = builder.parse(in);
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Element rootElement = document.getDocumentElement();


        // getElementsByTagName matches display elements at any depth, not only direct children of
        // the root.
        NodeList nodes = rootElement.getElementsByTagName("display");

        if (nodes != null && nodes.getLength() > 0) {
            for (int i = 0; i < nodes.getLength(); i++) {
                Element el = (Element) nodes.item(i);
                adapter.add(el.getFirstChild().getNodeValue());

            }
        }

        NodeList nodes1 = rootElement.getElementsByTagName("file");

        if (nodes1 != null && nodes1.getLength() > 0) {
            for (int i = 0; i < nodes1.getLength(); i++) {
                Element el = (Element) nodes1.item(i);
                filename.add(el.getFirstChild().getNodeValue());
            }
        }

    }


    /**
     * Builds a player for a stream source and starts preparing it in the background; its
     * OnPreparedListener fires once it is ready. Returns null instead of throwing on I/O, argument
     * or permission errors.
     */
    private MediaPlayer load_sound(String source) {

        // Created outside the try so every catch can release it before returning null.
        MediaPlayer player = new MediaPlayer();
        try {

            player.setDataSource(source);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // prepareAsync() returns at once; a failure to reach the stream comes to the error listener.
            player.prepareAsync();
            player.setVolume(1.0f, 1.0f);

            return player;

        } catch (IOException e) {

            player.release();

            return null;
        } catch (IllegalArgumentException e) {

            player.release();
            return null;

        } catch (SecurityException e) {

            player.release();
            return null;

        }
    }


    /**
     * Runs when a track ends, and is also called directly from errorListener. It releases the
     * field mp rather than its argument and resets the UI. In play-all mode it then starts the
     * next entry; play_id skips its own release there because mp is already null.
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


            // In play-all mode, moving past the last index ends the run. For example, with 3
            // items, finishing index 2 makes playIndex 3, which resets to 0 and stops.
            if (all) {
                playIndex++;

                if (playIndex >= filename.size()) {
                    all = false;
                    playIndex = 0;
                } else {
                    play_id(playIndex);
                }


            }

        }

    };


    /**
     * Handles failures reported after the player exists, such as a stream that cannot be reached
     * during preparation.
     */
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {


            // The parameter mp shadows the field, so this releases the player that reported the
            // error.
            mp.release();

            Log.v("MP ERR", "cleared");
            Toast.makeText(QuranLiveRadio.this, "Connection problem", Toast.LENGTH_LONG).show();

            // release() drops the completion listener, so call it here to clear the field and go on
            // in play-all mode. Returning true keeps MediaPlayer from calling it again.
            completionListener.onCompletion(mp);
            return true;

        }

    };


    /**
     * Asks the UI thread every 300 ms to move the seek bar. It exits once cancelled.
     */
    private class ProgressUpdater extends AsyncTask<Void, Integer, Void
            > {


        @Override
        protected Void doInBackground(Void... params) {

            // Runs on a background thread. publishProgress() with no values asks onProgressUpdate
            // to read the player position on the UI thread.
            while (!isCancelled()) {

                // The player is read in onProgressUpdate, on the UI thread that releases it.
                publishProgress();
                SystemClock.sleep(300);
            }
            // One last update carrying 0 asks for the bar to be reset once the loop exits.
            publishProgress(0);
            return null;
        }

        protected void onProgressUpdate(Integer... values) {
            // An explicit value is applied as is. An empty call computes the percent played:
            // position 30000 ms of 120000 ms gives 25.
            if (values.length > 0)
                seek.setProgress(values[0]);
            else if (!isCancelled())
                seek.setProgress((int) (((float) mp.getCurrentPosition() * 100.0f) / (float) mp.getDuration()));
        }
    }

}
