/*
 * Closes the video-to-audio exit dialog, resets the ad_shown preference to false, and finishes the
 * hosting activity.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class VideoToAudioExitDialogListener implements View.OnClickListener {
    private final SharedPreferences.Editor editor;
    private final Dialog dialog;
    private final SharedPreferences preferences;

    final VideoToAudioFragment fragment;

    VideoToAudioExitDialogListener(VideoToAudioFragment fragment, Dialog dialog, SharedPreferences.Editor editor, SharedPreferences preferences) {
        this.fragment =fragment ;
        this.dialog = dialog;
        this.editor = editor;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        this.editor.putBoolean("ad_shown", false);
        // commit writes synchronously, so the cleared flag is stored before finish is called.
        this.editor.commit();
        this.fragment.getActivity().finish();
    }
}
