package com.dalvoto.mp4video.audiocutter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.result.ResultTrimAudio;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sakthi.nativeaddemo.data.ListItem;
import com.sakthi.nativeaddemo.data.SongItem;

import java.util.ArrayList;

/**
 * Rows of ResultTrimAudio: songs (type 0) with a more button that opens the row menu, and ad
 * rows (type 1).
 */
public class ResultSonglistRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ResultTrimAudio audio;
    private final Context context;
    private final ArrayList<ListItem> items;

    public ResultSonglistRecyclerAdapter(ResultTrimAudio audio, Context context, ArrayList<ListItem> items) {
        this.audio = audio;
        this.context = context;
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
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ListItem.TYPE_AD) {
            AdView adView = new AdView(context);
            adView.loadAd(new AdRequest.Builder().build());
            return new RecyclerView.ViewHolder(adView) {
            };
        }
        return new SongHolder(LayoutInflater.from(context).inflate(R.layout.result_song_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SongHolder) {
            SongHolder song = (SongHolder) holder;
            song.title.setText(((SongItem) items.get(position)).getTitle());
            // The position is read at click time, so it is the row's current one.
            song.more.setOnClickListener(v -> audio.onContextPopupMenu(v, holder.getAdapterPosition()));
        }
    }

    static final class SongHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageButton more;

        SongHolder(View view) {
            super(view);
            title = view.findViewById(R.id.songTitle);
            more = view.findViewById(R.id.songMore);
        }
    }
}
