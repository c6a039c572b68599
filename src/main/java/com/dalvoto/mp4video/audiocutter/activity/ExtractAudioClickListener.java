/*
 * Starts an audio extraction for ExtractAudio's video. After the busy check, it names an mp3
 * target, stores it on the activity and sends an "extract" job to ConvertService, which also opens
 * the progress dialog.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.content.Intent;
import android.view.View;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.util.FileUtils;

final class ExtractAudioClickListener implements View.OnClickListener {
    final ExtractAudio extractAudio;

    ExtractAudioClickListener(ExtractAudio extractAudio) {
        this.extractAudio = extractAudio;
    }

    @Override
    public final void onClick(View v) {
        // As for trimming, a running conversion blocks a new job.
        if (ConvertService.isConverting(extractAudio)) {
            new MessageDialogueFragment(extractAudio.getString(R.string.dialog_youcan1), true).show(extractAudio.getSupportFragmentManager(), "fragment_msg");
            return;
        }
        extractAudio.outputFileName = FileUtils.getTargetFileName(extractAudio, extractAudio.videoFileName, "mp3");
        Intent intent = ConvertService.intent(extractAudio);
        // With no bitrateMode, quality or duration extras, ConvertService takes mp3 from the
        // target's extension and encodes at a constant 192k. The default duration of 1 lets the
        // job run.
        intent.putExtra("type", "extract");
        intent.putExtra("inputFileName", extractAudio.videoFileName);
        intent.putExtra("outputFileName", extractAudio.outputFileName);
        ConvertService.start(extractAudio, intent, extractAudio.completionHandler);
    }
}
