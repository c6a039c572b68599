/*
 * Runs on confirmation of a video delete. removeFile deletes the file and shows the outcome toast.
 * The media-store row is then removed whether or not the delete worked, and the list is reloaded
 * by a fresh query.
 */
package com.dalvoto.mp4video.audiocutter.result;

import android.content.DialogInterface;

import java.io.File;

final class DeleteVideoConfirmListener implements DialogInterface.OnClickListener {
    final ResultTrimVideo video;
    private final String filePath;

    DeleteVideoConfirmListener(ResultTrimVideo resultTrimVideo, String filePath) {
        this.video = resultTrimVideo;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        File file = new File(this.filePath);
        this.video.removeFile(this.filePath);
        ResultTrimVideo.deleteFileFromMediaStore(this.video.getActivity(), this.video.getActivity()
                .getApplicationContext().getContentResolver(), file);
        // Starts a new VideoLoadTask on the same string resource that onCreateView passes, so the
        // list reflects the store after removal.
        this.video.call_loadVideo_list(this.video.getResources().getString(2131165271));
    }
}
