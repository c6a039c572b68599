package com.dalvoto.mp4video.audiocutter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.result.ResultTrimVideo;
import com.sakthi.nativeaddemo.data.ListItem;

import java.util.ArrayList;

/**
 * The trimmed videos: the rows of GalleryVideoAdapter with a more button opening the row menu.
 */
public class ResultTrimVideoRecyclerAdapter extends GalleryVideoAdapter {
    final ResultTrimVideo video;

    public ResultTrimVideoRecyclerAdapter(Context context, ArrayList<ListItem> items, ResultTrimVideo video) {
        super(context, items);
        this.video = video;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == ListItem.TYPE_ITEM) {
            View more = holder.itemView.findViewById(R.id.video_more);
            more.setVisibility(View.VISIBLE);
            // The position is read at tap time, so it stays right if rows move.
            more.setOnClickListener(v -> video.onContextPopupMenu(v, holder.getAdapterPosition()));
        }
    }
}
