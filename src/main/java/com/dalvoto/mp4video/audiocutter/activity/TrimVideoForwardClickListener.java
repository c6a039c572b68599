/*
 * On click, it skips the trim video forward by ten seconds and moves the seek bar to match.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.view.View;

final class TrimVideoForwardClickListener implements View.OnClickListener {
    final TrimVideo trimVideo;

    TrimVideoForwardClickListener(TrimVideo trimVideo) {
        this.trimVideo = trimVideo;
    }

    @Override
    public final void onClick(View v) {
        // A forward skip while stopped sets seekedWhilePaused. This listener only sets the flag
        // and never clears it.
        if (!trimVideo.playing) {
            trimVideo.seekedWhilePaused = true;
        }
        trimVideo.seekPosition = trimVideo.videoView.getCurrentPosition();
        // The target is the current position plus 10000 ms. For example, 42000 ms becomes 52000
        // ms, which goes to seekTo and to the progress percentage.
        trimVideo.seekPosition = trimVideo.seekPosition + 10000;
        trimVideo.videoView.seekTo(trimVideo.seekPosition);
        trimVideo.seekBar.setProgress(trimVideo.getProgressPercentage(trimVideo.seekPosition, trimVideo.videoView.getDuration()));
    }
}
