/*
 * Holds an album's bucket name and video count as a content row for GalleryAlbumAdapter. Both
 * values are fixed at construction.
 */
package com.dalvoto.mp4video.audiocutter.model;

import com.sakthi.nativeaddemo.data.ListItem;

/**
 * A MediaStore bucket and the number of its videos.
 */
public class GalleryPhotoAlbum extends ListItem {
    private final String bucketName;
    private final int count;

    public GalleryPhotoAlbum(String bucketName, int count) {
        this.bucketName = bucketName;
        this.count = count;
    }

    public String getBucketName() {
        return this.bucketName;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Always TYPE_ITEM, so adapters bind it as an album and never as an ad.
     */
    @Override
    public int getType() {
        return TYPE_ITEM;
    }
}
