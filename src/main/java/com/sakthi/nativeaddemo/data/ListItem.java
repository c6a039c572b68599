package com.sakthi.nativeaddemo.data;

/**
 * A row of a list: a content row (TYPE_ITEM) or an ad row (TYPE_AD).
 */
public abstract class ListItem {
    public static final int TYPE_ITEM = 0, TYPE_AD = 1;

    public abstract int getType();

    /**
     * The row that setAdd() appends; adapters show the ad view for it.
     */
    public static ListItem ad() {
        return new ListItem() {
            @Override
            public int getType() {
                return TYPE_AD;
            }
        };
    }
}
