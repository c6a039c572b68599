/*
 * Holds a song's display title and file path as a content row, both fixed at construction. The
 * path is what MusicPlayer receives when the row is tapped.
 */
package com.sakthi.nativeaddemo.data;

public class SongItem extends ListItem {
    private final String title;
    private final String path;

    public SongItem(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public int getType() {
        return TYPE_ITEM;
    }
}
