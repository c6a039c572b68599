/*
 * Shows the banner ad once it has loaded, but only if the ad view exists and the trim video is not
 * playing. A video that is playing keeps the ad hidden.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class TrimVideoAdListener extends AdListener {
    final TrimVideo trimVideo;

    TrimVideoAdListener(TrimVideo trimVideo) {
        this.trimVideo = trimVideo;
    }

    @Override
    public final void onAdLoaded() {
        if (trimVideo.adView !=  null) {
            if (!trimVideo.videoView.isPlaying()) {
                trimVideo.adView.setVisibility(View.VISIBLE);
            }
        }
    }
}
