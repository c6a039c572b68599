/*
 * Receives row taps from ItemClickSupport on the result song list. It looks up the tapped entry
 * through the adapter and starts MusicPlayer for song rows.
 */
package com.dalvoto.mp4video.audiocutter.result;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvoto.mp4video.audiocutter.adapter.ItemClickSupport;
import com.dalvoto.mp4video.audiocutter.adapter.ResultSonglistRecyclerAdapter;
import com.sakthi.nativeaddemo.data.ListItem;
import com.sakthi.nativeaddemo.data.SongItem;

/**
 * Opens MusicPlayer for the tapped song row.
 */
final class AudioItemClickListener implements ItemClickSupport.OnItemClickListener {
    final ResultTrimAudio audio;

    AudioItemClickListener(ResultTrimAudio resultTrimAudio) {
        this.audio = resultTrimAudio;
    }

    @Override
    public final void onItemClicked(RecyclerView recyclerView, int position, View view) {
        // The RecyclerView's adapter must be a ResultSonglistRecyclerAdapter. ItemClickSupport has
        // already dropped taps without a real adapter position.
        ListItem item = ((ResultSonglistRecyclerAdapter) recyclerView.getAdapter()).getItem(position);
        // Only TYPE_ITEM rows are songs. Taps on ad rows do nothing.
        if (item.getType() == ListItem.TYPE_ITEM) {
            Intent intent = new Intent(this.audio.getContext(), MusicPlayer.class);
            // MusicPlayer reads this file under the same "path" key.
            intent.putExtra("path", ((SongItem) item).getPath());
            this.audio.startActivity(intent);
        }
    }
}
