/*
 * Handles the negative button of the delete-video dialog that VideoPopupMenuListener builds. A
 * click only cancels the dialog, leaving the file and the list untouched.
 */
package com.dalvoto.mp4video.audiocutter.result;

import android.content.DialogInterface;

final class CancelDeleteVideoListener implements DialogInterface.OnClickListener {
    final ResultTrimVideo video;

    CancelDeleteVideoListener(ResultTrimVideo resultTrimVideo) {
        this.video = resultTrimVideo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
