package com.dalvoto.mp4video.audiocutter.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.util.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Plays the audio file of extra "url" and has ConvertService convert it to the chosen format,
 * bitrate mode and quality. The play button, the seek bar and the 100 ms progress refresh are
 * handled here; the other controls by the AudioConverter* listeners.
 */
public class AudioConverter extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Runnable {
    String url;
    String outputFormat = "mp3";
    String bitrateMode = "vbr";
    TextView qualityLabel;
    RadioButton highQualityOption;
    RadioButton mediumQualityOption;
    RadioButton lowQualityOption;
    ImageButton playButton;
    SeekBar seekBar;
    MediaPlayer mediaPlayer;
    boolean playing;
    boolean seekedWhilePaused;
    int pausedPosition;
    int seekPosition;
    final ConvertCompletionHandler completionHandler = new ConvertCompletionHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_converter);
        url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.converter_name)).setText(new File(url).getName());
        playButton = findViewById(R.id.converter_play);
        playButton.setOnClickListener(this);
        findViewById(R.id.converter_rewind).setOnClickListener(new AudioConverterRewindClickListener(this));
        seekBar = findViewById(R.id.converter_seek);
        seekBar.setOnSeekBarChangeListener(this);
        ((RadioGroup) findViewById(R.id.converter_format)).setOnCheckedChangeListener(new AudioConverterFormatChangeListener(this));
        ((RadioGroup) findViewById(R.id.converter_mode)).setOnCheckedChangeListener(new AudioConverterBitrateModeListener(this));
        qualityLabel = findViewById(R.id.converter_quality_label);
        highQualityOption = findViewById(R.id.converter_high);
        mediumQualityOption = findViewById(R.id.converter_medium);
        lowQualityOption = findViewById(R.id.converter_low);
        findViewById(R.id.converter_convert).setOnClickListener(new AudioConverterExtractClickListener(this));
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new AudioConverterCompletionListener(this));
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        seekBar.post(this);
    }

    @Override
    protected void onDestroy() {
        seekBar.removeCallbacks(this);
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Play/pause. Play resumes from the paused position, or from a seek made while paused, and
     * from 0 once that position is at or past the end.
     */
    @Override
    public void onClick(View v) {
        if (playing) {
            playing = false;
            playButton.setImageResource(R.drawable.ic_play_orange);
            pausedPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
            return;
        }
        playing = true;
        playButton.setImageResource(R.drawable.ic_pause_orange);
        int position = seekedWhilePaused ? seekPosition : pausedPosition;
        seekedWhilePaused = false;
        mediaPlayer.seekTo(position < mediaPlayer.getDuration() ? position : 0);
        mediaPlayer.start();
    }

    /**
     * The bar runs 0..100 percent; only user drags seek.
     */
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            seekPosition = (int) ((long) progress * mediaPlayer.getDuration() / 100);
            mediaPlayer.seekTo(seekPosition);
            if (!playing) {
                seekedWhilePaused = true;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    public void run() {
        if (playing) {
            seekBar.setProgress(getProgressPercentage(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration()));
        }
        seekBar.postDelayed(this, 100L);
    }

    int getProgressPercentage(long current, long total) {
        return total > 0 ? (int) (current * 100 / total) : 0;
    }

    /**
     * Starts the conversion, or shows a message when one is already running. The quality in
     * kbit/s follows the checked option and the mode: high 256 (vbr) or 320 (cbr), medium 192,
     * low 128.
     */
    void convertAudio() {
        if (ConvertService.isConverting(this)) {
            new MessageDialogueFragment(getString(R.string.dialog_youcan1), true).show(getSupportFragmentManager(), "fragment_msg");
            return;
        }
        int quality = 128;
        if (highQualityOption.isChecked()) {
            quality = "cbr".equals(bitrateMode) ? 320 : 256;
        } else if (mediumQualityOption.isChecked()) {
            quality = 192;
        }
        Intent intent = ConvertService.intent(this);
        intent.putExtra("type", "convert");
        intent.putExtra("inputFileName", url);
        intent.putExtra("outputFileName", FileUtils.getTargetFileName(this, url, outputFormat));
        intent.putExtra("format", outputFormat);
        intent.putExtra("bitrateMode", bitrateMode);
        intent.putExtra("quality", quality);
        ConvertService.start(this, intent, completionHandler);
    }

    /**
     * Called right after convertAudio, once the click has paused the player: marks playback
     * paused at its current position so the next play resumes there.
     */
    static void onExtractFinished(AudioConverter converter) {
        converter.playing = false;
        converter.pausedPosition = converter.mediaPlayer.getCurrentPosition();
    }
}
