/*
 * Switches the shared AudioConverter between variable and constant bitrate when a mode radio
 * button is checked. Each branch sets bitrateMode to "vbr" or "cbr" and relabels the quality
 * caption and the high, low and medium quality options together, so the labels shown match the
 * stored mode.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.widget.RadioGroup;

import com.dalvoto.mp4video.audiocutter.R;

final class AudioConverterBitrateModeListener implements RadioGroup.OnCheckedChangeListener {
    final AudioConverter converter;

    AudioConverterBitrateModeListener(AudioConverter converter) {
        this.converter = converter;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than these two buttons leaves both the mode and the labels
        // unchanged. Variable mode offers BR_256, BR_128 and BR_192; constant mode offers BR_320,
        // BR_128_1 and BR_192_1.
        if (checkedId == R.id.btn_variable) {
            converter.bitrateMode = "vbr";
            converter.qualityLabel.setText(converter.getResources().getText(R.string.bitrate));
            converter.highQualityOption.setText(converter.getResources().getString(R.string.BR_256));
            converter.lowQualityOption.setText(converter.getResources().getString(R.string.BR_128));
            converter.mediumQualityOption.setText(converter.getResources().getString(R.string.BR_192));
        } else if (checkedId == R.id.btn_constant) {
            converter.bitrateMode = "cbr";
            converter.qualityLabel.setText(converter.getResources().getText(R.string.selectquality));
            converter.highQualityOption.setText(converter.getResources().getString(R.string.BR_320));
            converter.lowQualityOption.setText(converter.getResources().getString(R.string.BR_128_1));
            converter.mediumQualityOption.setText(converter.getResources().getString(R.string.BR_192_1));
        }
    }
}
