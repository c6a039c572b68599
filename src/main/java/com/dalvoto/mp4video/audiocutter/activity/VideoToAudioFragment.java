/*
 * Fills the factory hooks of VideoCutterFragment with VideoToAudio variants. Each override builds
 * a new instance on every call, passing this fragment to its constructor: the refresh task, the
 * video-loading task, the album and video tap listeners, the key listener and the exit-dialog
 * listener.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import com.dalvoto.mp4video.audiocutter.adapter.ItemClickSupport;

/**
 * The browsing of VideoCutterFragment with the VideoToAudio listeners and tasks: a tap on a video
 * opens ExtractAudio.
 */
public class VideoToAudioFragment extends VideoCutterFragment {
    @Override
    AsyncTask refreshTask() {
        return new VideoToAudioRefreshTask(this);
    }

    @Override
    AsyncTask<String, Void, Object> loadVideosTask() {
        return new VideoToAudioLoadVideosTask(this);
    }

    @Override
    ItemClickSupport.OnItemClickListener albumClickListener() {
        return new VideoToAudioAlbumClickListener(this);
    }

    @Override
    ItemClickSupport.OnItemClickListener videoClickListener() {
        return new VideoToAudioVideoClickListener(this);
    }

    @Override
    View.OnKeyListener keyListener() {
        return new VideoToAudioKeyListener(this);
    }

    @Override
    View.OnClickListener exitListener(Dialog dialog, SharedPreferences.Editor editor, SharedPreferences prefs) {
        // The dialog, the preferences and their editor are handed through as received, next to
        // this fragment.
        return new VideoToAudioExitDialogListener(this, dialog, editor, prefs);
    }
}
