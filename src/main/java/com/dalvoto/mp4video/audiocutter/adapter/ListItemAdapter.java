package com.dalvoto.mp4video.audiocutter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sakthi.nativeaddemo.data.ListItem;

import java.util.ArrayList;

/**
 * The lists' common part: one row per ListItem and, after setAdd, an ad row at the end.
 */
public abstract class ListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final ArrayList<ListItem> items;

    ListItemAdapter(ArrayList<ListItem> items) {
        this.items = items;
    }

    public ListItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Appends an ad row at the end.
     */
    public void setAdd() {
        items.add(ListItem.ad());
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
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
