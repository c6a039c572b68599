package com.dalvoto.mp4video.audiocutter.activity;

import android.view.View;

final class TrimVideoSetEndClickListener implements View.OnClickListener {
    final TrimVideo trimVideo;

    TrimVideoSetEndClickListener(TrimVideo trimVideo) {
        this.trimVideo = trimVideo;
    }

    @Override
    public final void onClick(View v) {
        // The trim end is the video's current playback position in ms.
        trimVideo.trimSelection.setEnd(trimVideo.videoView.getCurrentPosition());
        trimVideo.updateSelection();
    }
}
