/*
 * On the extract click, it pauses playback and resets the play button image, runs convertAudio,
 * then passes the converter to the static onExtractFinished. The pause comes first so playback is
 * halted before conversion starts.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.view.View;

final class AudioConverterExtractClickListener implements View.OnClickListener {
    final AudioConverter converter;

    AudioConverterExtractClickListener(AudioConverter converter) {
        this.converter = converter;
    }

    @Override
    public final void onClick(View v) {
        this.converter.mediaPlayer.pause();
        this.converter.playButton.setImageResource(2130837651);
        this.converter.convertAudio();
        AudioConverter.onExtractFinished(converter);
    }
}
