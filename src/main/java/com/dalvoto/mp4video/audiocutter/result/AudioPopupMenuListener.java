package com.dalvoto.mp4video.audiocutter.result;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

/**
 * Handles the song row menu. position was fixed when the menu opened.
 */
final class AudioPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    final ResultTrimAudio audio;
    private final int position;

    AudioPopupMenuListener(ResultTrimAudio resultTrimAudio, int position) {
        this.audio = resultTrimAudio;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return this.audio.handleMenuItem(menuItem, this.position);
    }
}
