package com.dalvoto.mp4video.audiocutter.result;

import android.widget.SeekBar;

final class MusicPlayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MusicPlayer player;

    MusicPlayerSeekListener(MusicPlayer musicPlayer) {
        this.player = musicPlayer;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // isSeeking is true only between touch start and touch stop.
        this.player.isSeeking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.player.isSeeking = false;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek the player, so progress set from code does not seek. progress goes
        // straight to seekTo as milliseconds, so the bar's range must be in milliseconds.
        if (fromUser && this.player.mediaPlayer != null) {
            this.player.mediaPlayer.seekTo(progress);
        }
    }
}
