package com.dalvoto.mp4video.audiocutter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvoto.mp4video.audiocutter.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sakthi.nativeaddemo.data.ListItem;
import com.sakthi.nativeaddemo.data.VideoItem;

import java.util.ArrayList;

/**
 * Video rows (title and duration) and, after setAdd, an ad row.
 */
public class GalleryVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final ArrayList<ListItem> items;

    public GalleryVideoAdapter(Context context, ArrayList<ListItem> items) {
        this.items = items;
    }

    public ListItem getItem(int position) {
        return items.get(position);
    }

    public void setAdd() {
        items.add(ListItem.ad());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holder(parent, viewType, R.layout.video_row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ListItem.TYPE_ITEM) {
            VideoItem video = (VideoItem) items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.video_title)).setText(video.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.video_duration)).setText(video.getDuration());
        }
    }

    /**
     * A row inflated from layout, or for an ad row a loaded AdView.
     */
    static RecyclerView.ViewHolder holder(ViewGroup parent, int viewType, int layout) {
        View view;
        if (viewType == ListItem.TYPE_AD) {
            AdView adView = new AdView(parent.getContext());
            adView.loadAd(new AdRequest.Builder().build());
            view = adView;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
