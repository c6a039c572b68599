/*
 * Pauses the trim video when the phone starts ringing, by simulating a tap on the play/pause
 * button.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

final class TrimVideoPhoneStateListener extends PhoneStateListener {
    final TrimVideo trimVideo;

    TrimVideoPhoneStateListener(TrimVideo trimVideo) {
        this.trimVideo = trimVideo;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        // Only the ringing state while the video is playing triggers the tap. Other call states,
        // and ringing while the video is stopped, go straight to the base class.
        if (state == TelephonyManager.CALL_STATE_RINGING && trimVideo.videoView.isPlaying()) {
            // The play/pause button pauses it, so its icon and state follow.
            trimVideo.playButton.performClick();
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
