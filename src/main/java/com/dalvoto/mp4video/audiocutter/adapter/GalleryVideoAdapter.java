/*
 * Adapts a list of videos for a RecyclerView, like GalleryAlbumAdapter but with video_row rows.
 * ResultTrimVideoRecyclerAdapter runs this binding first and then adds its more button.
 */
package com.dalvoto.mp4video.audiocutter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvoto.mp4video.audiocutter.R;
import com.sakthi.nativeaddemo.data.ListItem;
import com.sakthi.nativeaddemo.data.VideoItem;

import java.util.ArrayList;

/**
 * Video rows (title and duration) and, after setAdd, an ad row.
 */
public class GalleryVideoAdapter extends ListItemAdapter {
    public GalleryVideoAdapter(Context context, ArrayList<ListItem> items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // video_row is inflated only for content rows; the ad view type gets an AdView instead.
        return holder(parent, viewType, R.layout.video_row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows keep the AdView made in ListItemAdapter.holder. Only content rows, cast to
        // VideoItem, get their title and duration text.
        if (getItemViewType(position) == ListItem.TYPE_ITEM) {
            VideoItem video = (VideoItem) items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.video_title)).setText(video.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.video_duration)).setText(video.getDuration());
        }
    }
}
