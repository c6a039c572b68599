/*
 * Lets the user play an audio file, drop start and end marks at the current play position, and
 * send that span to ConvertService as a cut job. onCreate prepares a MediaPlayer and starts the
 * run loop, which refreshes the position label until onDestroy removes it before releasing the
 * player. Every button tap goes through onClick. The save tap checks the marks and builds the
 * service intent, and completionHandler is passed to the service start.
 */
package com.dalvoto.mp4video.audiocutter.audiotrimmer;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.activity.ConvertCompletionHandler;
import com.dalvoto.mp4video.audiocutter.activity.ConvertService;
import com.dalvoto.mp4video.audiocutter.activity.MessageDialogueFragment;
import com.dalvoto.mp4video.audiocutter.util.FileUtils;
import com.dalvoto.mp4video.audiocutter.util.TimerUtils;

import java.io.File;
import java.io.IOException;

/**
 * Plays the audio file of extra "url", marks a start and an end at the play position and has
 * ConvertService cut that span into the trimmed audio folder.
 */
public class AudioEditor extends AppCompatActivity implements View.OnClickListener, MediaPlayer.OnCompletionListener, Runnable {
    String url;
    MediaPlayer mediaPlayer;
    ImageButton playButton;
    TextView positionText;
    TextView marksText;
    /**
     * Marks in milliseconds. Both stay 0 until their button is tapped, so an end left unset yields
     * a negative duration in save.
     */
    int startMs;
    int endMs;
    /**
     * Built with this activity and handed to ConvertService.start with each cut job.
     */
    final ConvertCompletionHandler completionHandler = new ConvertCompletionHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_editor);
        url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.editor_name)).setText(new File(url).getName());
        positionText = findViewById(R.id.editor_position);
        marksText = findViewById(R.id.editor_marks);
        playButton = findViewById(R.id.editor_play);
        playButton.setOnClickListener(this);
        findViewById(R.id.editor_start).setOnClickListener(this);
        findViewById(R.id.editor_end).setOnClickListener(this);
        findViewById(R.id.editor_save).setOnClickListener(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The first run goes through the label's message queue, and after that run reposts itself.
        positionText.post(this);
    }

    @Override
    protected void onDestroy() {
        // Callbacks are removed before release so that no queued run reads a released player.
        positionText.removeCallbacks(this);
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.editor_play) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playButton.setImageResource(R.drawable.ic_play_orange);
            } else {
                mediaPlayer.start();
                playButton.setImageResource(R.drawable.ic_pause_orange);
            }
        } else if (id == R.id.editor_save) {
            save();
        } else {
            // Any other id is taken as the end button, since only the four views wired in onCreate
            // use this listener.
            if (id == R.id.editor_start) {
                startMs = mediaPlayer.getCurrentPosition();
            } else {
                endMs = mediaPlayer.getCurrentPosition();
            }
            // Both marks are shown again after either changes, e.g. 65000 and 125000 ms read "1:05
            // - 2:05".
            marksText.setText(TimerUtils.milliSecondsToTimer(startMs) + " - " + TimerUtils.milliSecondsToTimer(endMs));
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playButton.setImageResource(R.drawable.ic_play_orange);
    }

    /**
     * Refreshes the position label every 100 ms.
     */
    @Override
    public void run() {
        positionText.setText(TimerUtils.milliSecondsToTimer(mediaPlayer.getCurrentPosition()) + " / " + TimerUtils.milliSecondsToTimer(mediaPlayer.getDuration()));
        positionText.postDelayed(this, 100L);
    }

    /**
     * Pauses, then like the video trim: a running conversion or a span of less than one whole
     * second (the service takes int seconds; an unset end is 0) shows a message and starts
     * nothing.
     */
    void save() {
        if (mediaPlayer.isPlaying()) {
            // Pausing through onClick also swaps the icon back to play.
            onClick(playButton);
        }
        // Marks are truncated to whole seconds. startMs 1500 and endMs 4200 give start 1 and
        // duration 4 - 1 = 3, while endMs 900 gives 0 - 1 = -1 and the bad-span message.
        int start = startMs / 1000;
        int duration = endMs / 1000 - start;
        if (ConvertService.isConverting(this)) {
            new MessageDialogueFragment(getString(R.string.dialog_youcan1), true).show(getSupportFragmentManager(), "fragment_msg");
        } else if (duration <= 0) {
            new MessageDialogueFragment(getString(R.string.editor_bad_span), true).show(getSupportFragmentManager(), "fragment_msg");
        } else {
            Intent intent = ConvertService.intent(this);
            intent.putExtra("type", "cut");
            intent.putExtra("inputFileName", url);
            // The output takes the first free _cut number in the trimmed audio folder and keeps
            // the input's extension.
            intent.putExtra("outputFileName", FileUtils.getTargetFileNameTrimAudio(this, url));
            intent.putExtra("start", start);
            intent.putExtra("duration", duration);
            ConvertService.start(this, intent, completionHandler);
        }
    }
}
