package com.sakthi.nativeaddemo.data;

/**
 * uri is the content:// uri string of the media row, path the file path (its _data).
 */
public class VideoItem extends ListItem {
    private final String title;
    private final String duration;
    private final String uri;
    private final String path;

    public VideoItem(String title, String duration, String uri, String path) {
        this.title = title;
        this.duration = duration;
        this.uri = uri;
        this.path = path;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getUri() {
        return this.uri;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public int getType() {
        return TYPE_ITEM;
    }
}
