/*
 * A child hears one aya and then records themselves. onCreate shows the image and starts the
 * recitation. The record button releases any player and writes microphone audio to a file in app
 * storage, stop ends the recording, and play replays that file. The listeners share recorder,
 * player and the open recording stream. stop_recording and release_player both null their fields,
 * so each can be called repeatedly and in any order, and onPause calls both so nothing keeps
 * running off screen.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows one aya image ("resource_id") and plays its recitation ("id"); then records the child's
 * voice into the file named by "outputFile" in app storage, stops, and plays the recording back.
 */
public class childrecord extends Activity {
	MediaRecorder recorder;
	MediaPlayer player;
	FileOutputStream recording;
	File outputFile;
	Button record, stop, play;

	@Override
	protected void onResume() {
		super.onResume();
		new AdManager(this).showAd(R.id.ad_frame, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.childrecord);
		Bundle extras = getIntent().getExtras();
		((ImageView) findViewById(R.id.aya_image)).setImageResource(extras.getInt("resource_id"));
		outputFile = new File(getFilesDir(), extras.getString("outputFile"));
		// MediaPlayer.create returns null when the resource cannot be prepared, hence the check.
		player = MediaPlayer.create(this, extras.getInt("id"));
		if (player != null)
			player.start();
		record = (Button) findViewById(R.id.record_button);
		stop = (Button) findViewById(R.id.stop_button);
		play = (Button) findViewById(R.id.play_button);
		record.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The recitation is released first so it does not keep playing into the
				// microphone.
				release_player();
				try {
					recording = new FileOutputStream(outputFile);
					recorder = new MediaRecorder();
					// MediaRecorder needs this order: the source, then the format, then the
					// encoder and output, and prepare before start.
					recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
					recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
					// The recorder writes through the stream's file descriptor, so the stream
					// stays open until stop_recording closes it.
					recorder.setOutputFile(recording.getFD());
					recorder.prepare();
					recorder.start();
				} catch (IOException e) {
					e.printStackTrace();
					// A null recorder makes stop_recording return at once, because this recorder
					// never started.
					recorder = null;
				}
			}
		});
		stop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				stop_recording();
				release_player();
			}
		});
		play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Any recording in progress is finished and its file closed before the file is
				// read back.
				stop_recording();
				release_player();
				try {
					player = new MediaPlayer();
					player.setDataSource(outputFile.getAbsolutePath());
					player.prepare();
					player.start();
				} catch (IOException e) {
					e.printStackTrace();
					player = null;
				}
			}
		});
	}

	void stop_recording() {
		if (recorder == null)
			return;
		recorder.stop();
		recorder.release();
		recorder = null;
		try {
			recording.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	void release_player() {
		if (player != null)
			player.release();
		player = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		stop_recording();
		release_player();
	}
}
