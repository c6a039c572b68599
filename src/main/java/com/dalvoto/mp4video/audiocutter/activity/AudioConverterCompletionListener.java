/*
 * When the converter's MediaPlayer finishes, it resets the play button image, sets the saved pause
 * position to 0 and clears the playing flag, leaving the converter in its stopped state.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.media.MediaPlayer;

final class AudioConverterCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioConverter converter;

    AudioConverterCompletionListener(AudioConverter converter) {
        this.converter = converter;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        converter.playButton.setImageResource(2130837651);
        converter.pausedPosition = 0;
        converter.playing = false;
    }
}
