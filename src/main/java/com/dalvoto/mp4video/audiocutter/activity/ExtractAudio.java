/*
 * Shows the chosen video's file name and waits for the extract button. ExtractAudioClickListener
 * reads videoFileName and completionHandler from this activity and stores outputFileName back on
 * it, so the activity holds the state of one extraction.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dalvoto.mp4video.audiocutter.R;

import java.io.File;

/**
 * Writes the sound of the video of the "videofilename" extra (a file path) to an mp3 file.
 */
public class ExtractAudio extends AppCompatActivity {
    String videoFileName;
    String outputFileName;
    ConvertCompletionHandler completionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_audio);
        videoFileName = getIntent().getStringExtra("videofilename");
        // Created before the listener is attached, so a click always has a handler to pass to
        // ConvertService.start.
        completionHandler = new ConvertCompletionHandler(this);
        ((TextView) findViewById(R.id.videoName)).setText(new File(videoFileName).getName());
        findViewById(R.id.extractButton).setOnClickListener(new ExtractAudioClickListener(this));
    }
}
