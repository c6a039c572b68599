/*
 * Adapts a list of albums for a RecyclerView. ListItemAdapter.holder makes an inflated album_row
 * for content rows and a loading AdView for ad rows, and binding writes only into content rows.
 */
package com.dalvoto.mp4video.audiocutter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.model.GalleryPhotoAlbum;
import com.sakthi.nativeaddemo.data.ListItem;

import java.util.ArrayList;

/**
 * Album rows (bucket name and number of videos) and, after setAdd, an ad row.
 */
public class GalleryAlbumAdapter extends ListItemAdapter {
    public GalleryAlbumAdapter(Context context, ArrayList<ListItem> items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holder(parent, viewType, R.layout.album_row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows are skipped, since their AdView was filled when the holder was made. The count
        // goes through String.valueOf because setText with an int would look up a string resource.
        if (getItemViewType(position) == ListItem.TYPE_ITEM) {
            // Every TYPE_ITEM entry in this list is cast to GalleryPhotoAlbum.
            GalleryPhotoAlbum album = (GalleryPhotoAlbum) items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.album_name)).setText(album.getBucketName());
            ((TextView) holder.itemView.findViewById(R.id.album_count)).setText(String.valueOf(album.getCount()));
        }
    }
}
