package com.dalvoto.mp4video.audiocutter.activity;

/**
 * The part of a video to trim: start and end in ms of the file.
 */
final class TrimSelection {
    private final String filename;
    private int start;
    private int end;

    TrimSelection(String filename) {
        this.filename = filename;
    }

    void setStart(int start) {
        this.start = start;
    }

    void setEnd(int end) {
        this.end = end;
    }

    // Until an end after the start is marked, nothing can be trimmed.
    boolean isValid() {
        return filename != null && start >= 0 && end > start;
    }

    String getFilename() {
        return filename;
    }

    int getStart() {
        return start;
    }

    int getEnd() {
        return end;
    }

    int getDuration() {
        return end - start;
    }
}
