/*
 * Maps the checked output-format radio button to a lowercase format string stored in
 * AudioConverter.outputFormat.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.widget.RadioGroup;

import com.dalvoto.mp4video.audiocutter.R;

final class AudioConverterFormatChangeListener implements RadioGroup.OnCheckedChangeListener {
    final AudioConverter converter;

    AudioConverterFormatChangeListener(AudioConverter converter) {
        this.converter = converter;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The six buttons map to mp3, aac, wma, ac3, wav and flac. A checked id that matches none
        // of them leaves outputFormat at its previous value, because no branch assigns it.
        if (checkedId == R.id.btn_mp3) {
            converter.outputFormat = "mp3";
        } else if (checkedId == R.id.btn_aac) {
            converter.outputFormat = "aac";
        } else if (checkedId == R.id.btn_wma) {
            converter.outputFormat = "wma";
        } else if (checkedId == R.id.btn_ac3) {
            converter.outputFormat = "ac3";
        } else if (checkedId == R.id.btn_wav) {
            converter.outputFormat = "wav";
        } else if (checkedId == R.id.btn_flac) {
            converter.outputFormat = "flac";
        }
    }
}
