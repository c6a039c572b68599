/*
 * Plays one video file in a VideoView that starts on open. The single button toggles between pause
 * and play, and refreshButton sets the icon from isPlaying after each toggle, at start and on
 * completion.
 */
package com.dalvoto.mp4video.audiocutter.result;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.VideoView;

import com.dalvoto.mp4video.audiocutter.R;

/**
 * Plays the file in the "video_path" extra, with one play/pause button.
 */
public class PlayVideoActivity extends AppCompatActivity {
    VideoView videoView;
    ImageButton playPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_video_activity);
        videoView = findViewById(R.id.playVideoView);
        playPause = findViewById(R.id.playVideoPlayPause);
        playPause.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
            // The icon follows the state after the toggle.
            refreshButton();
        });
        videoView.setOnCompletionListener(mp -> refreshButton());
        // The path must be set before start, which VideoView carries out once the video is
        // prepared.
        videoView.setVideoPath(getIntent().getStringExtra("video_path"));
        videoView.start();
        refreshButton();
    }

    private void refreshButton() {
        playPause.setImageResource(videoView.isPlaying() ? R.drawable.ic_pause_circle_filled_big1
                : R.drawable.ic_play_circle_filled_big1);
    }
}
