/*
 * Background media-store query for ResultTrimVideo. doInBackground selects videos whose
 * bucket_display_name equals the single execute argument, sorted by title, and stores the cursor
 * on the fragment. onPostExecute runs on the main thread: it turns each row into a VideoItem,
 * closes the cursor and installs a new adapter. If a WIFI or MOBILE network is connected, it calls
 * setAdd and notifies the adapter. The fragment's cursor field is the only hand-off between the
 * two steps.
 */
package com.dalvoto.mp4video.audiocutter.result;

import android.content.ContentUris;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.dalvoto.mp4video.audiocutter.adapter.ResultTrimVideoRecyclerAdapter;
import com.dalvoto.mp4video.audiocutter.util.TimeUtils;
import com.sakthi.nativeaddemo.data.ListItem;
import com.sakthi.nativeaddemo.data.VideoItem;

import java.util.ArrayList;

final class VideoLoadTask extends AsyncTask<String, Void, Object> {
    private final ResultTrimVideo video;

    VideoLoadTask(ResultTrimVideo resultTrimVideo) {
        this.video = resultTrimVideo;
    }

    @Override
    protected Object doInBackground(String... params) {
        // Only the first argument is read, and call_loadVideo_list passes exactly one.
        String bucketName = params[0];
        try {
            // the bucket name is passed as an argument rather than spliced into the clause
            final String selection = "bucket_display_name = ?";
            // Rows are sorted by title, ascending. On failure the trace is logged and cursor is
            // cleared.
            video.cursor = video.getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection, new String[]{bucketName}, MediaStore.Video.Media.TITLE + " ASC");
        } catch (Exception e) {
            e.printStackTrace();
            video.cursor = null;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        // A null cursor or an empty result still produces an empty list and a fresh adapter.
        ArrayList<ListItem> videoList = new ArrayList<ListItem>();
        if (video.cursor != null) {
            if (video.cursor.moveToFirst()) {
                do {
                    final String name = video.cursor.getString(video.cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                    final String filePath = video.cursor.getString(video.cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    final String duration = video.cursor.getString(video.cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    final int id = video.cursor.getInt(video.cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));

                    // "00:00" is kept when duration is null. Otherwise the text is parsed as an
                    // int and formatted by TimeUtils.
                    String dur = "00:00";
                    if (duration != null) {
                        dur = TimeUtils.toFormattedTime(Integer.parseInt(duration));
                    }
                    // The item URI comes from _ID. Id 42 gives the external video content URI
                    // followed by "/42".
                    Uri videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                    String uriStr = videoUri.toString();
                    videoList.add(new VideoItem(name, dur, uriStr, filePath));
                } while (video.cursor.moveToNext());
            }
            // Safe to close here because every needed value has already been copied into
            // videoList.
            video.cursor.close();

        }
        video.adapter = new ResultTrimVideoRecyclerAdapter(video.getActivity(), videoList, video);
        video.recyclerView.setAdapter(video.adapter);

        ConnectivityManager cm = (ConnectivityManager) video.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();

        boolean wifi = false;
        boolean mobile = false;
        // Same rule as ResultTrimAudio.isOnline: a connected network whose type name is WIFI or
        // MOBILE counts.
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    wifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    mobile = true;
        }
        if (wifi || mobile) {
            video.adapter.setAdd();
            // Tells the adapter to redraw after setAdd changed it.
            video.adapter.notifyDataSetChanged();
        }


    }
}
