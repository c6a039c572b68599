/*
 * On click, it rewinds the converter's MediaPlayer by ten seconds and moves the seek bar to the
 * new position.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.view.View;

final class AudioConverterRewindClickListener implements View.OnClickListener {
    final AudioConverter converter;

    AudioConverterRewindClickListener(AudioConverter converter) {
        this.converter = converter;
    }

    @Override
    public final void onClick(View v) {
        // A rewind while stopped sets seekedWhilePaused. Nothing here clears it.
        if (!converter.playing) {
            converter.seekedWhilePaused = true;
        }
        converter.seekPosition = converter.mediaPlayer.getCurrentPosition();
        converter.seekPosition = converter.seekPosition - 10000;
        // The position is clamped at zero. For example, at 6000 ms, 6000 − 10000 = −4000, which
        // becomes 0.
        if (converter.seekPosition < 0) {
            converter.seekPosition = 0;
        }
        converter.mediaPlayer.seekTo(converter.seekPosition);
        converter.seekBar.setProgress(converter.getProgressPercentage(converter.seekPosition, converter.mediaPlayer.getDuration()));
    }
}
