package com.dalvoto.mp4video.audiocutter.activity;

import android.view.KeyEvent;
import android.view.View;

final class VideoToAudioKeyListener implements View.OnKeyListener {
    final VideoToAudioFragment fragment;

    VideoToAudioKeyListener(VideoToAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-up of the back key is handled: the first press collapses an expanded row, the next
        // calls goBack.
        if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if(fragment.hasRowExpanded()) {
            fragment.collapseRows();
        } else {
            fragment.goBack();
        }
        // Returning true consumes the event.
        return true;
    }
}
