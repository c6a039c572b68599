/*
 * Toggles trim video playback and keeps the playing flag, button icon, saved pause position and ad
 * visibility in step. Pausing shows the ad and playing hides it.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.view.View;

import com.dalvoto.mp4video.audiocutter.R;

final class TrimVideoPlayPauseClickListener implements View.OnClickListener {
    final TrimVideo trimVideo;

    TrimVideoPlayPauseClickListener(TrimVideo trimVideo) {
        this.trimVideo = trimVideo;
    }

    @Override
    public final void onClick(View v) {
        if (trimVideo.playing) {
            trimVideo.playing = false;
            trimVideo.playButton.setImageResource(R.drawable.ic_play_circle_filled_big1);
            // The position is saved before pausing so a later play can seek back to it.
            trimVideo.pausedPosition = trimVideo.videoView.getCurrentPosition();
            trimVideo.videoView.pause();
            trimVideo.adView.setVisibility(View.VISIBLE);
            return;
        }
        trimVideo.playing = true;
        trimVideo.playButton.setImageResource(R.drawable.ic_pause_circle_filled_big1);
        // Playback resumes from the saved position unless that position has reached the duration.
        // For example, a pausedPosition of 30000 in a 30000 ms video restarts at 0.
        if (trimVideo.pausedPosition < trimVideo.videoView.getDuration()) {
            trimVideo.videoView.seekTo(trimVideo.pausedPosition);
            trimVideo.videoView.start();
        } else {
            trimVideo.videoView.seekTo(0);
            trimVideo.videoView.start();
        }
        trimVideo.adView.setVisibility(View.INVISIBLE);
    }
}
