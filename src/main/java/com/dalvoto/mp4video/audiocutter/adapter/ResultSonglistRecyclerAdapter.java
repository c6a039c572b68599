package com.dalvoto.mp4video.audiocutter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.result.ResultTrimAudio;
import com.sakthi.nativeaddemo.data.ListItem;
import com.sakthi.nativeaddemo.data.SongItem;

import java.util.ArrayList;

/**
 * Rows of ResultTrimAudio: songs (type 0) with a more button that opens the row menu, and ad
 * rows (type 1).
 */
public class ResultSonglistRecyclerAdapter extends ListItemAdapter {
    private final ResultTrimAudio audio;

    public ResultSonglistRecyclerAdapter(ResultTrimAudio audio, Context context, ArrayList<ListItem> items) {
        super(items);
        this.audio = audio;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holder(parent, viewType, R.layout.result_song_row);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ListItem.TYPE_ITEM) {
            ((TextView) holder.itemView.findViewById(R.id.songTitle)).setText(((SongItem) items.get(position)).getTitle());
            // The position is read at click time, so it is the row's current one.
            holder.itemView.findViewById(R.id.songMore).setOnClickListener(v -> audio.onContextPopupMenu(v, holder.getAdapterPosition()));
        }
    }
}
