/*
 * On click, it rewinds the trim video by ten seconds, clamped at the start, and updates the seek
 * bar.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.view.View;

final class TrimVideoRewindClickListener implements View.OnClickListener {
    final TrimVideo trimVideo;

    TrimVideoRewindClickListener(TrimVideo trimVideo) {
        this.trimVideo = trimVideo;
    }

    @Override
    public final void onClick(View v) {
        // A rewind while stopped sets seekedWhilePaused. Nothing here clears it.
        if (!trimVideo.playing) {
            trimVideo.seekedWhilePaused = true;
        }
        trimVideo.seekPosition = trimVideo.videoView.getCurrentPosition();
        trimVideo.seekPosition = trimVideo.seekPosition - 10000;
        // For example, at 4000 ms, 4000 − 10000 = −6000, which is clamped to 0.
        if (trimVideo.seekPosition < 0) {
            trimVideo.seekPosition = 0;
        }
        trimVideo.videoView.seekTo(trimVideo.seekPosition);
        trimVideo.seekBar.setProgress(trimVideo.getProgressPercentage(trimVideo.seekPosition, trimVideo.videoView.getDuration()));
    }
}
