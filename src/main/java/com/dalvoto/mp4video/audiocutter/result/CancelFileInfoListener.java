/*
 * Closes the file-info dialog that VideoPopupMenuListener shows for a video. A click on its one
 * button cancels the dialog and changes nothing else.
 */
package com.dalvoto.mp4video.audiocutter.result;

import android.content.DialogInterface;

final class CancelFileInfoListener implements DialogInterface.OnClickListener {
    final ResultTrimVideo video;

    CancelFileInfoListener(ResultTrimVideo resultTrimVideo) {
        this.video = resultTrimVideo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
