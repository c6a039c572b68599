/*
 * Formats a millisecond count as clock time with two-digit minutes, e.g. 65000 gives "01:05" and
 * 3725000 gives h 1, m 2, s 5, shown as "1:02:05".
 */
package com.dalvoto.mp4video.audiocutter.util;

import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String toFormattedTime(int ms) {
        int s = ms / 1000;
        int h = s / 3600;
        int m = s / 60 % 60;
        s %= 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
