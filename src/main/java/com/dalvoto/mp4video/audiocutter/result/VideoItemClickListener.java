/*
 * Opens PlayVideoActivity with the tapped video's path in the "video_path" extra. The
 * RecyclerView's adapter is cast to GalleryVideoAdapter to fetch the row's ListItem. Only
 * TYPE_ITEM rows are cast to VideoItem and launched.
 */
package com.dalvoto.mp4video.audiocutter.result;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvoto.mp4video.audiocutter.adapter.GalleryVideoAdapter;
import com.dalvoto.mp4video.audiocutter.adapter.ItemClickSupport;
import com.sakthi.nativeaddemo.data.ListItem;
import com.sakthi.nativeaddemo.data.VideoItem;

final class VideoItemClickListener implements ItemClickSupport.OnItemClickListener {
    final ResultTrimVideo video;

    VideoItemClickListener(ResultTrimVideo resultTrimVideo) {
        this.video = resultTrimVideo;
    }

    @Override
    public final void onItemClicked(RecyclerView recyclerView, int position, View view) {
        ListItem item = ((GalleryVideoAdapter) recyclerView.getAdapter()).getItem(position);
        // Only TYPE_ITEM rows are treated as VideoItems. Taps on other row types do nothing.
        if (item.getType() == ListItem.TYPE_ITEM) {
            VideoItem videoItem = (VideoItem) item;
            // The intent is built from the fragment's context, so the fragment must be attached
            // when the tap arrives.
            Intent intent = new Intent(this.video.getContext(), PlayVideoActivity.class);
            intent.putExtra("video_path", videoItem.getPath());
            this.video.startActivity(intent);
        }
    }
}
