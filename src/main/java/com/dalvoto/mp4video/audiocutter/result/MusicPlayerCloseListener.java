/*
 * Click handler that calls finish on the MusicPlayer it was built with.
 */
package com.dalvoto.mp4video.audiocutter.result;

import android.view.View;

final class MusicPlayerCloseListener implements View.OnClickListener {
    final MusicPlayer player;

    MusicPlayerCloseListener(MusicPlayer musicPlayer) {
        this.player = musicPlayer;
    }

    @Override
    public final void onClick(View view) {
        this.player.finish();
    }
}
