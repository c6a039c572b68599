/*
 * Opens the file named by the "path" extra in a MediaPlayer, sizes the seek bar to its duration
 * and starts playback through resumePlayback, which asks for audio focus first. A Handler ticker
 * calls refreshPlayerState every 500 ms to keep the play/pause icon and the bar in step with the
 * player. The completion listener and the button call refreshPlayerState as well. onDestroy stops
 * the ticker, gives up focus and releases the player.
 */
package com.dalvoto.mp4video.audiocutter.result;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvoto.mp4video.audiocutter.R;

import java.io.File;

/**
 * Plays the file in the "path" extra: play/pause, a seek bar in milliseconds, close, and audio
 * focus handled by MusicPlayerFocusListener.
 */
public class MusicPlayer extends AppCompatActivity {
    MediaPlayer mediaPlayer;
    AudioManager audioManager;
    /**
     * Set by a transient focus loss that paused playback, so the next gain resumes it.
     */
    boolean resumeOnFocusGain;
    /**
     * True while the user drags the seek bar; refreshPlayerState then leaves the bar alone.
     */
    boolean isSeeking;
    private MusicPlayerFocusListener focusListener;
    private ImageButton playPause;
    private SeekBar seekBar;
    private final Handler handler = new Handler();
    /**
     * Reposts itself after each refresh, so it runs every 500 ms until onDestroy removes it.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            refreshPlayerState();
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_player);
        String path = getIntent().getStringExtra("path");
        ((TextView) findViewById(R.id.musicTitle)).setText(new File(path).getName());
        playPause = findViewById(R.id.musicPlayPause);
        seekBar = findViewById(R.id.musicSeekBar);
        seekBar.setOnSeekBarChangeListener(new MusicPlayerSeekListener(this));
        findViewById(R.id.musicClose).setOnClickListener(new MusicPlayerCloseListener(this));
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        focusListener = new MusicPlayerFocusListener(this);
        mediaPlayer = new MediaPlayer();
        // If the file cannot be set or prepared, a toast is shown and the activity finishes before
        // the seek bar, listeners or ticker are set up.
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (Exception e) {
            Toast.makeText(this, R.string.player_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The maximum is in milliseconds, so bar progress equals the player position.
        seekBar.setMax(mediaPlayer.getDuration());
        mediaPlayer.setOnCompletionListener(mp -> refreshPlayerState());
        playPause.setOnClickListener(v -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                refreshPlayerState();
            } else {
                resumePlayback();
            }
        });
        resumePlayback();
        handler.post(ticker);
    }

    /**
     * Starts playback once audio focus is granted.
     */
    void resumePlayback() {
        // When focus is denied the player stays paused, but the icon is still refreshed.
        if (audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mediaPlayer.start();
        }
        refreshPlayerState();
    }

    void refreshPlayerState() {
        // There is nothing to show once onDestroy has released and cleared the player.
        if (mediaPlayer == null) {
            return;
        }
        playPause.setImageResource(mediaPlayer.isPlaying() ? R.drawable.ic_pause_circle_filled_big1
                : R.drawable.ic_play_circle_filled_big1);
        if (!isSeeking) {
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
        }
    }

    @Override
    protected void onDestroy() {
        // The ticker stops first, and focus is abandoned before the player is released.
        handler.removeCallbacks(ticker);
        audioManager.abandonAudioFocus(focusListener);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // MusicPlayerFocusListener gives focus back when it finds no player.
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
