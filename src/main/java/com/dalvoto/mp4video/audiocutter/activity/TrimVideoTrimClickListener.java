/*
 * Starts a trim job for the current selection after pausing playback and saving the pause
 * position. If the v2a_converting preference is set, a message dialog is shown instead, and an
 * invalid selection gets the choose-in-point message. Otherwise the intent from
 * createConvertIntent carries the input and output names, start and duration, type "trim" and a
 * Messenger. The service is then started and a progress dialog is shown.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Messenger;
import android.view.View;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.util.FileUtils;

final class TrimVideoTrimClickListener implements View.OnClickListener {
    final TrimVideo trimVideo;

    TrimVideoTrimClickListener(TrimVideo trimVideo) {
        this.trimVideo = trimVideo;
    }

    @Override
    public final void onClick(View v) {
        trimVideo.playing = false;
        trimVideo.playButton.setImageResource(R.drawable.ic_play_circle_filled_big1);
        trimVideo.pausedPosition = trimVideo.videoView.getCurrentPosition();
        trimVideo.videoView.pause();
        // The flag is read from the all_media_converter_rating preferences with a default of
        // false, so a missing flag does not block the trim.
        if (trimVideo.getSharedPreferences("all_media_converter_rating", Context.MODE_PRIVATE).getBoolean("v2a_converting", false)) {
            new MessageDialogueFragment(trimVideo.getString(R.string.dialog_youcan1), true).show(trimVideo.getSupportFragmentManager(), "fragment_msg");
        } else if (trimVideo.trimSelection.isValid()) {
            Intent intent = TrimVideo.createConvertIntent(trimVideo);
            String fileName = trimVideo.trimSelection.getFilename();
            intent.putExtra("inputFileName", fileName);
            intent.putExtra("outputFileName", FileUtils.getTargetFileNameTrim(trimVideo, fileName));
            // outputFileName is stored on the activity. It comes from a second call with the same
            // arguments as the extra sent in the intent.
            trimVideo.outputFileName = FileUtils.getTargetFileNameTrim(trimVideo, fileName);
            // Both start and duration are divided by 1000 before they are put in the intent.
            intent.putExtra("start", trimVideo.trimSelection.getStart() / 1000);
            intent.putExtra("duration", trimVideo.trimSelection.getDuration() / 1000);
            intent.putExtra("type", "trim");
            // The service reports back to completionHandler through this Messenger.
            intent.putExtra("messenger", new Messenger(trimVideo.completionHandler));
            trimVideo.startService(intent);
            new ProgressDialogueFragment().show(trimVideo.getSupportFragmentManager(), "fragment_prog");
        } else {
            new MessageDialogueFragment(trimVideo.getString(R.string.msg_chooseinpoint), true).show(trimVideo.getSupportFragmentManager(), "fragment_msg");
        }
    }
}
