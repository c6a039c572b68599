/*
 * Runs the fragment's loadVideos on a background thread, then calls onRefreshDone on the UI
 * thread. Because the AsyncTask is raw, parameters and result are untyped, and the result is
 * always null.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.os.AsyncTask;

final class VideoCutterRefreshTask extends AsyncTask {
    final VideoCutterFragment fragment;

    VideoCutterRefreshTask(VideoCutterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        this.fragment.loadVideos();
        return null;
    }

    @Override
    protected final void onPostExecute(Object object) {
        super.onPostExecute(object);
        this.fragment.onRefreshDone();
    }
}
