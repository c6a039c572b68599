/*
 * Handles taps in the video cutter's album list. The tapped entry is looked up in the
 * GalleryAlbumAdapter, and for a plain album item its bucket name is passed to the fragment's
 * call_loadVideo_list.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvoto.mp4video.audiocutter.adapter.GalleryAlbumAdapter;
import com.dalvoto.mp4video.audiocutter.adapter.ItemClickSupport;
import com.dalvoto.mp4video.audiocutter.model.GalleryPhotoAlbum;
import com.sakthi.nativeaddemo.data.ListItem;

final class VideoCutterAlbumClickListener implements ItemClickSupport.OnItemClickListener {
    final VideoCutterFragment fragment;

    VideoCutterAlbumClickListener(VideoCutterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // The cast assumes the RecyclerView's current adapter is a GalleryAlbumAdapter. With any
        // other adapter attached, it throws ClassCastException.
        ListItem item = ((GalleryAlbumAdapter) recyclerView.getAdapter()).getItem(position);
        // Only TYPE_ITEM items are cast to GalleryPhotoAlbum; clicks on other item types are ignored.
        if (item.getType() == ListItem.TYPE_ITEM) {
            this.fragment.call_loadVideo_list(((GalleryPhotoAlbum) item).getBucketName());
        }
    }
}
