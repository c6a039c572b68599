/*
 * Formats milliseconds like TimeUtils but takes a long and leaves minutes unpadded below an hour,
 * e.g. 65000 gives "1:05" and 3725000 gives "1:02:05".
 */
package com.dalvoto.mp4video.audiocutter.util;

import java.util.Locale;

public final class TimerUtils {
    private TimerUtils() {
    }

    /**
     * "m:ss", or "h:mm:ss" from one hour on.
     */
    public static String milliSecondsToTimer(long ms) {
        long s = ms / 1000;
        long h = s / 3600;
        long m = s / 60 % 60;
        s %= 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }
}
