package com.dalvoto.mp4video.audiocutter.activity;

import android.widget.SeekBar;

final class TrimVideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TrimVideo trimVideo;

    TrimVideoSeekBarListener(TrimVideo trimVideo) {
        this.trimVideo = trimVideo;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only a drag seeks; the progress updater's own changes are ignored.
        if (!fromUser) {
            return;
        }
        trimVideo.seekPosition = (int) ((long) progress * trimVideo.videoView.getDuration() / 100);
        trimVideo.videoView.seekTo(trimVideo.seekPosition);
        // While paused the next play press resumes from the dragged-to position.
        if (!trimVideo.playing) {
            trimVideo.seekedWhilePaused = true;
            trimVideo.pausedPosition = trimVideo.seekPosition;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
