/*
 * Opens the ExtractAudio activity for a tapped video in the video-to-audio list. The item's
 * getPath value is passed under the videofilename extra.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvoto.mp4video.audiocutter.adapter.GalleryVideoAdapter;
import com.dalvoto.mp4video.audiocutter.adapter.ItemClickSupport;
import com.sakthi.nativeaddemo.data.ListItem;
import com.sakthi.nativeaddemo.data.VideoItem;

final class VideoToAudioVideoClickListener implements ItemClickSupport.OnItemClickListener {
    final VideoToAudioFragment fragment;

    VideoToAudioVideoClickListener(VideoToAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // The cast assumes the attached adapter is a GalleryVideoAdapter. Any other adapter throws
        // ClassCastException here.
        ListItem item = ((GalleryVideoAdapter) recyclerView.getAdapter()).getItem(position);
        // Only TYPE_ITEM items are cast to VideoItem; other item types are ignored.
        if (item.getType() == ListItem.TYPE_ITEM) {
            VideoItem videoItem = (VideoItem) item;
            // Only the value under videofilename is passed. The title, time and other item fields
            // stay behind.
            Intent intent = new Intent(this.fragment.getActivity(), ExtractAudio.class);
            intent.putExtra("videofilename", videoItem.getPath());
            this.fragment.startActivity(intent);
        }
    }
}
