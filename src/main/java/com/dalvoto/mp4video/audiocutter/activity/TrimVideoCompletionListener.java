/*
 * At the end of the video, it puts the trim screen back in its stopped state: the play icon is
 * shown, the saved pause position is set to 0 and the playing flag is cleared. The ad view is made
 * visible again, as on pause.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.dalvoto.mp4video.audiocutter.R;

final class TrimVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final TrimVideo trimVideo;

    TrimVideoCompletionListener(TrimVideo trimVideo) {
        this.trimVideo = trimVideo;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        trimVideo.playButton.setImageResource(R.drawable.ic_play_circle_filled_big1);
        trimVideo.pausedPosition = 0;
        trimVideo.playing = false;
        trimVideo.adView.setVisibility(View.VISIBLE);
    }
}
