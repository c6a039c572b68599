/*
 * Reacts to audio focus changes for MusicPlayer by reading and writing its mediaPlayer and
 * resumeOnFocusGain fields. A transient loss pauses playback and remembers to resume. A permanent
 * loss pauses without resuming. Regaining focus resumes only when the flag was set. After every
 * change, while a player exists, refreshPlayerState is called.
 */
package com.dalvoto.mp4video.audiocutter.result;

import android.media.AudioManager;

final class MusicPlayerFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final MusicPlayer player;

    MusicPlayerFocusListener(MusicPlayer musicPlayer) {
        this.player = musicPlayer;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // With no player there is nothing to pause or resume, so focus is given up instead.
        if (this.player.mediaPlayer == null) {
            this.player.audioManager.abandonAudioFocus(this);
        } else {
            switch (focusChange) {
                // These are the transient losses (one of them may duck). Playback is paused
                // and marked for resume only if it was playing.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (this.player.mediaPlayer.isPlaying()) {
                        this.player.resumeOnFocusGain = true;
                        this.player.mediaPlayer.pause();
                        break;
                    }
                    break;
                // A permanent loss clears the flag, so a later AUDIOFOCUS_GAIN does not restart
                // playback.
                case AudioManager.AUDIOFOCUS_LOSS:
                    this.player.resumeOnFocusGain = false;
                    this.player.mediaPlayer.pause();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    // The flag is cleared before resuming, so a repeated gain does not resume a
                    // second time.
                    if (this.player.resumeOnFocusGain) {
                        this.player.resumeOnFocusGain = false;
                        this.player.resumePlayback();
                        break;
                    }
                    break;
                default:
                    break;
            }
            // Runs for ignored codes too, so the player state is refreshed after any callback.
            this.player.refreshPlayerState();
        }
    }
}
