/*
 * Lists the videos of one gallery bucket for the video-to-audio screen. doInBackground queries
 * MediaStore for external videos in the named bucket and leaves the cursor in fragment.cursor.
 * onPostExecute runs on the UI thread: it turns each row into a VideoItem, closes the cursor,
 * installs a new GalleryVideoAdapter, adds ads when they are enabled, flips the view and notifies
 * the fragment. The two phases share state only through fragment.cursor.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.content.ContentUris;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.dalvoto.mp4video.audiocutter.adapter.GalleryVideoAdapter;
import com.dalvoto.mp4video.audiocutter.util.TimeUtils;
import com.sakthi.nativeaddemo.data.ListItem;
import com.sakthi.nativeaddemo.data.VideoItem;

import java.util.ArrayList;

final class VideoToAudioLoadVideosTask extends AsyncTask<String, Void, Object> {
    final VideoToAudioFragment fragment;

    VideoToAudioLoadVideosTask(VideoToAudioFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the first argument is used. Calling with no arguments throws
     * ArrayIndexOutOfBoundsException, because the index sits outside the try.
     */
    private Void queryVideosByBucket(String... bucketNames) {
        String bucketName = bucketNames[0];
        try {
            // The bucket name is bound as an argument rather than concatenated into the selection
            String selection = "bucket_display_name = ?";
            // The cursor, sorted by title, is left in fragment.cursor for onPostExecute; a failed
            // query is logged and leaves no cursor, so the list comes out empty.
            this.fragment.cursor = this.fragment.getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection, new String[]{String.valueOf(bucketName)}, "title ASC");
        } catch (Exception e) {
            e.printStackTrace();
            this.fragment.cursor = null;
        }
        return null;
    }

    @Override
    protected final Object doInBackground(String... params) {
        // The result is always null. The rows travel through fragment.cursor instead.
        return queryVideosByBucket(params);
    }

    @Override
    protected final void onPostExecute(Object object) {
        super.onPostExecute(object);
        ArrayList<ListItem> feedItems = new ArrayList<>();
        String title;
        String duration;
        String path;
        int id;
        String time;
        String data;
        ListItem item;
        // A null cursor goes straight to an empty adapter.
        if (this.fragment.cursor != null) {
            // moveToFirst returns false for an empty result. No items are built, but the cursor is
            // still closed.
            if (this.fragment.cursor.moveToFirst()) {
                do {
                    // Columns are looked up by name on every row. getColumnIndexOrThrow throws
                    // IllegalArgumentException if a column is missing.
                    title = this.fragment.cursor.getString(this.fragment.cursor.getColumnIndexOrThrow("title"));
                    data = this.fragment.cursor.getString(this.fragment.cursor.getColumnIndexOrThrow("_data"));
                    duration = this.fragment.cursor.getString(this.fragment.cursor.getColumnIndexOrThrow("duration"));
                    id = this.fragment.cursor.getInt(this.fragment.cursor.getColumnIndexOrThrow("_id"));
                    // A null duration shows as 00:00. Otherwise the string is parsed as an int and
                    // formatted by TimeUtils, so a non-numeric value throws NumberFormatException.
                    if (duration == null) {
                        time = "00:00";
                    } else {
                        time = TimeUtils.toFormattedTime(Integer.parseInt(duration));
                    }
                    // The path is a content URI built from the row id. For example, id 42 gives
                    // the external video URI with /42 appended. The _data column is passed to
                    // VideoItem separately.
                    path = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString();
                    item = new VideoItem(title, time, path, data);
                    feedItems.add(item);
                } while (this.fragment.cursor.moveToNext());
            }
            this.fragment.cursor.close();
        }
        // Each load builds a fresh adapter that replaces the previous one.
        this.fragment.videoAdapter = new GalleryVideoAdapter(this.fragment.getActivity(), feedItems);
        this.fragment.recyclerView.setAdapter(this.fragment.videoAdapter);
        // When ads are enabled, setAdd is called and the list is redrawn before the view flips.
        if (this.fragment.isAdEnabled()) {
            this.fragment.videoAdapter.setAdd();
            this.fragment.videoAdapter.notifyDataSetChanged();
        }
        this.fragment.viewFlipper.showNext();
        this.fragment.onVideosLoaded();
    }
}
