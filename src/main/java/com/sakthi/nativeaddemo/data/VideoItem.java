package com.sakthi.nativeaddemo.data;

/**
 * path is the file path (the row's _data); the rows' callers also hand in the content:// uri
 * string, which no one reads.
 */
public class VideoItem extends ListItem {
    private final String title;
    private final String duration;
    private final String path;

    public VideoItem(String title, String duration, String uri, String path) {
        this.title = title;
        this.duration = duration;
        this.path = path;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public int getType() {
        return TYPE_ITEM;
    }
}
