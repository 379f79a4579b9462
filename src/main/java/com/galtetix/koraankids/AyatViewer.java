/*
 * Shows one surah as a column of rows, one per ayah, each row holding a stop button, a play button
 * and the ayah's image, and plays the ayah recordings from raw resources. The intent extras
 * "number" and "name" give the ayah count and the name used to build resource names: drawable
 * name+n and raw s_+name+n, with n counting from 1. One MediaPlayer field is shared by all buttons
 * and the completion listener, and each play first releases the current player before load_sound
 * builds a new one. Play-all walks the recordings in order by chaining one player per ayah from
 * the completion listener.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;

public class AyatViewer extends Activity {

    Button playAllButton, stopButton;
    LinearLayout buttonHolder;
    /**
     * One play button per ayah; the button at array position counter plays ayah counter+1, and the
     * click listener finds that position by scanning this array.
     */
    IndexedButton[] ayatButtons;
    MediaPlayer mediaPlayer;
    String surahName;
    int ayatCount;
    /**
     * Play-all state: 0 means a single ayah or nothing is playing, so a completion does nothing; a
     * value from 1 to ayatCount is the 1-based ayah now playing in play-all mode.
     */
    int playingIndex = 0;

    @Override
    public void onPause() {
        // Releasing the player here stops audio whenever the activity leaves the foreground; the
        // field still refers to the released object afterwards.
        super.onPause();
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the ad_frame view id and true to AdManager each time the activity comes back to
        // the foreground.
        new AdManager(this).showAd(R.id.ad_frame,true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Orientation is fixed to portrait before the width is read, and that width sets the
        // height of every button built below.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int screen_width = this.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(R.layout.ayatviewer);
        buttonHolder = (LinearLayout) this.findViewById(R.id.holder_of_stuff);

        stopButton = (Button) findViewById(R.id.stop);
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null)
                    mediaPlayer.release();
                // Resetting to 0 ends play-all mode, so the completion listener will not start
                // another ayah.
                playingIndex = 0;
            }
        });
        playAllButton = (Button) findViewById(R.id.pall);
        playAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play-all starts from ayah 1; the completion listener then advances playingIndex
                // and loads each next recording.
                playingIndex = 1;
                if (mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = load_sound(getResources(),
                        getResources().getIdentifier("s_" + surahName + playingIndex, "raw", getPackageName()));
                // Only play-all players get the completion listener, and that listener is what
                // chains one ayah to the next.
                mediaPlayer.setOnCompletionListener(completionListener);
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            }
        });
        Bundle bun = getIntent().getExtras();
        // No default is checked, so the launching intent must carry both extras; ayatCount decides
        // how many rows are built.
        ayatCount = bun.getInt("number");
        surahName = bun.getString("name");
        ayatButtons = new IndexedButton[ayatCount];
        // One LayoutParams instance is shared by every stop and play button: 68 pixels wide and a
        // tenth of the screen width high, for example 48 pixels on a 480-pixel-wide screen.
        LinearLayout.LayoutParams ly3 = new LinearLayout.LayoutParams(68,
                screen_width / 10);
        ly3.setMargins(2, 18, 0, 0);
        for (int counter = 0; counter < ayatCount; counter++) {
            // Each ayah gets its own horizontal row inside the vertical holder, so its stop
            // button, play button and image sit side by side.
            LinearLayout utility_layout = new LinearLayout(this);
            utility_layout.setOrientation(LinearLayout.HORIZONTAL);
            buttonHolder.addView(utility_layout);
            Button b = new Button(this);
            b.setText("");
            b.setBackgroundResource(R.drawable.stopbutton);
            b.setLayoutParams(ly3);
            b.setGravity(Gravity.BOTTOM);
            // The per-row stop button acts like the top stop button: it releases the shared player
            // whichever ayah is playing.
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaPlayer != null)
                        mediaPlayer.release();
                    playingIndex = 0;
                }
            });
            utility_layout.addView(b);

            ayatButtons[counter] = new IndexedButton(this);
            ayatButtons[counter].setText("Play");
            ayatButtons[counter].setGravity(Gravity.BOTTOM);
            ayatButtons[counter].setText("");
            ayatButtons[counter].setBackgroundResource(R.drawable.play);
            ayatButtons[counter].setLayoutParams(ly3);
            ayatButtons[counter].setOnClickListener(ayatClickListener);
            utility_layout.addView(ayatButtons[counter]);

            ImageView image = new ImageView(this);
            // Images are looked up by name at run time; counter+1 makes the first row use the
            // drawable named surahName followed by 1.
            image.setImageResource(this.getResources().getIdentifier(surahName + (counter + 1), "drawable", this
                    .getPackageName()));
            utility_layout.addView(image);
        }
    }


    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer arg0) {
            // Example with ayatCount 3: play-all plays ayah 1, this listener moves on to 2 and
            // then 3, and on the third completion playingIndex becomes 4, exceeds 3, is reset to 0
            // and nothing more is loaded.
            if (playingIndex > 0) {
                // we are playing all ayats
                playingIndex++;
                // The finished player is released before the next one is created, so at most one
                // player is open at a time.
                arg0.release();
                if (playingIndex > ayatCount) {
                    playingIndex = 0;
                    return;
                }
                mediaPlayer = load_sound(getResources(), getResources().getIdentifier(
                        "s_" + surahName + playingIndex, "raw", getPackageName()));
                // The new player needs the listener set again to keep the chain going.
                mediaPlayer.setOnCompletionListener(completionListener);
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            }
        }
    };

    private View.OnClickListener ayatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (int counter = 0; counter < ayatButtons.length; counter++) {
                // Identity comparison finds which row's button was clicked, and the matching index
                // selects the recording.
                if (ayatButtons[counter] == v) {
                    // A single-ayah play cancels play-all, and no completion listener is set, so
                    // playback stops after this ayah.
                    playingIndex = 0;
                    if (mediaPlayer != null)
                        mediaPlayer.release();
                    mediaPlayer = load_sound(getResources(), getResources().getIdentifier(
                            "s_" + surahName + (counter + 1), "raw", getPackageName()));
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                }
            }
        }
    };

    /**
     * Builds a player for a raw resource and prepares it synchronously, so callers can seek and
     * start right away.
     */
    private MediaPlayer load_sound(Resources r, int soundRes) {
        // Stays null, and is returned as null, when any of the three caught exceptions is thrown.
        MediaPlayer mp = null;
        try
        {
            AssetFileDescriptor soundFile = r.openRawResourceFd(soundRes);
            mp = new MediaPlayer();
            // Raw resources sit inside the package file, so the descriptor is passed with its
            // start offset and length instead of as a whole file.
            mp.setDataSource(soundFile.getFileDescriptor(), soundFile.getStartOffset(), soundFile.getLength());
            soundFile.close();
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC );
            mp.prepare();
            mp.setVolume(1.0f, 1.0f);
        }
        catch (IOException e)
        {
            mp=null;
        }
        catch (IllegalArgumentException e)
        {
            mp=null;
        }
        catch (SecurityException e)
        {
            mp=null;
        }
        return mp;
    }

}
