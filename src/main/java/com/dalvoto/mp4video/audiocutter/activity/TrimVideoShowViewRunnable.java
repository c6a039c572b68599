/*
 * Posted by the set-start listener. When run, it makes the trim start marker visible again after
 * its 250 ms hide.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.view.View;

final class TrimVideoShowViewRunnable implements Runnable {
    final TrimVideoSetStartClickListener parent;

    TrimVideoShowViewRunnable(TrimVideoSetStartClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.trimVideo.startMarker.setVisibility(View.VISIBLE);
    }
}
