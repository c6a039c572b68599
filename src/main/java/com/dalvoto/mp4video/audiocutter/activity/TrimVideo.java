/*
 * Holds the state of one video-trim screen that its TrimVideo* listeners read and write: playback
 * flags and positions, the TrimSelection, the output name and the completion handler. onCreate
 * wires the controls. onResume posts the progress updater on handler, and onPause removes it and
 * pauses playback, recording the position. onDestroy clears everything posted on handler, stops
 * listening to call state and stops the video.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.util.TimerUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Plays the video of the "videofilename" extra (a file path), marks a start and an end and hands
 * the cut to ConvertService.
 */
public class TrimVideo extends AppCompatActivity {
    VideoView videoView;
    ImageView playButton;
    SeekBar seekBar;
    TextView totalDurationText;
    TextView currentDurationText;
    TextView selectionText;
    ImageView startMarker;
    AdView adView;
    boolean playing;
    /**
     * Set by TrimVideoSeekBarListener on a drag while paused, together with seekPosition and
     * pausedPosition.
     */
    boolean seekedWhilePaused;
    int pausedPosition;
    int seekPosition;
    TrimSelection trimSelection;
    String outputFileName;
    /**
     * Built with the activity on the main thread, so the runnables it runs can touch the views.
     */
    final Handler handler = new Handler();
    /**
     * Bound to this activity, so a conversion's answer is dropped once the activity is finishing
     * or destroyed.
     */
    ConvertCompletionHandler completionHandler;
    private Runnable progressUpdater;
    private PhoneStateListener phoneStateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim_video);
        String path = getIntent().getStringExtra("videofilename");
        // Start and end begin at 0 ms, which updateSelection at the end of onCreate shows at once.
        trimSelection = new TrimSelection(path);
        completionHandler = new ConvertCompletionHandler(this);
        progressUpdater = new TrimVideoProgressUpdater(this);

        videoView = findViewById(R.id.videoView);
        playButton = findViewById(R.id.playButton);
        seekBar = findViewById(R.id.seekBar);
        totalDurationText = findViewById(R.id.totalDurationText);
        currentDurationText = findViewById(R.id.currentDurationText);
        selectionText = findViewById(R.id.selectionText);
        startMarker = findViewById(R.id.startMarker);
        adView = findViewById(R.id.adView);

        videoView.setVideoPath(path);
        videoView.setOnCompletionListener(new TrimVideoCompletionListener(this));
        playButton.setOnClickListener(new TrimVideoPlayPauseClickListener(this));
        findViewById(R.id.rewindButton).setOnClickListener(new TrimVideoRewindClickListener(this));
        findViewById(R.id.forwardButton).setOnClickListener(new TrimVideoForwardClickListener(this));
        startMarker.setOnClickListener(new TrimVideoSetStartClickListener(this));
        findViewById(R.id.endMarker).setOnClickListener(new TrimVideoSetEndClickListener(this));
        findViewById(R.id.trimButton).setOnClickListener(new TrimVideoTrimClickListener(this));
        seekBar.setOnSeekBarChangeListener(new TrimVideoSeekBarListener(this));
        updateSelection();

        adView.setAdListener(new TrimVideoAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());

        // Kept in a field so onDestroy can unregister it. It is set to null when registering
        // throws, and onDestroy checks for that.
        phoneStateListener = new TrimVideoPhoneStateListener(this);
        try {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            // Without the phone-state permission a call just doesn't pause the video.
            phoneStateListener = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removed again in onPause, so each resume posts the updater once more.
        handler.post(progressUpdater);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(progressUpdater);
        // Pausing here also swaps the icon to play and records pausedPosition, so the flags match
        // a paused screen when the user returns.
        if (playing) {
            playing = false;
            playButton.setImageResource(R.drawable.ic_play_circle_filled_big1);
            pausedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message queued on handler, not only the progress
        // updater.
        handler.removeCallbacksAndMessages(null);
        // Null when the listen call threw SecurityException in onCreate.
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        videoView.stopPlayback();
        super.onDestroy();
    }

    /**
     * Percent of the total, and 0 for a zero total so nothing divides by zero. Long arithmetic
     * keeps current*100 from overflowing: 90,000 of 180,000 ms gives 50.
     */
    int getProgressPercentage(long currentDuration, long totalDuration) {
        if (totalDuration == 0) {
            return 0;
        }
        return (int) (currentDuration * 100 / totalDuration);
    }

    /**
     * Called from onCreate and after a marker is set, so the label shows the selection's current
     * start and end.
     */
    void updateSelection() {
        selectionText.setText(getString(R.string.trim_selection, TimerUtils.milliSecondsToTimer(trimSelection.getStart()), TimerUtils.milliSecondsToTimer(trimSelection.getEnd())));
    }

    /**
     * Returns a bare ConvertService intent; the caller adds the job extras before starting it.
     */
    static Intent createConvertIntent(TrimVideo trimVideo) {
        return ConvertService.intent(trimVideo);
    }
}
