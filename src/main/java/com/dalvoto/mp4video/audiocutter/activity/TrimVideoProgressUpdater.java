/*
 * Refreshes the trim screen's total and current time labels and the seek bar percentage from the
 * VideoView. It then reposts itself on the shared handler after 100 ms, so once posted it keeps
 * running until it is removed from that handler.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import com.dalvoto.mp4video.audiocutter.util.TimerUtils;

final class TrimVideoProgressUpdater implements Runnable {
    final TrimVideo trimVideo;

    TrimVideoProgressUpdater(TrimVideo trimVideo) {
        this.trimVideo = trimVideo;
    }

    @Override
    public final void run() {
        long totalDuration = trimVideo.videoView.getDuration();
        long currentDuration = trimVideo.videoView.getCurrentPosition();
        trimVideo.totalDurationText.setText(TimerUtils.milliSecondsToTimer(totalDuration));
        trimVideo.currentDurationText.setText(TimerUtils.milliSecondsToTimer(currentDuration));
        trimVideo.seekBar.setProgress(trimVideo.getProgressPercentage(currentDuration, totalDuration));
        trimVideo.handler.postDelayed(this, 100L);
    }
}
