/*
 * Sets the trim selection start to the current video position and refreshes the selection. It then
 * hides the start marker, and a TrimVideoShowViewRunnable posted for 250 ms later makes it visible
 * again, so the marker blinks briefly.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.view.View;

final class TrimVideoSetStartClickListener implements View.OnClickListener {
    final TrimVideo trimVideo;

    TrimVideoSetStartClickListener(TrimVideo trimVideo) {
        this.trimVideo = trimVideo;
    }

    @Override
    public final void onClick(View v) {
        trimVideo.trimSelection.setStart(trimVideo.videoView.getCurrentPosition());
        trimVideo.updateSelection();
        trimVideo.startMarker.setVisibility(View.INVISIBLE);
        trimVideo.handler.postDelayed(new TrimVideoShowViewRunnable(this), 250L);
    }
}
