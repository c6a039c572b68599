/*
 * Dialog button handler that cancels the dialog when tapped. Using cancel rather than dismiss also
 * fires any cancel listener the dialog has.
 */
package com.dalvoto.mp4video.audiocutter.result;

import android.content.DialogInterface;

final class CancelAudioInfoListener implements DialogInterface.OnClickListener {
    final ResultTrimAudio audio;

    CancelAudioInfoListener(ResultTrimAudio resultTrimAudio) {
        this.audio = resultTrimAudio;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Closes the info dialog. Nothing else happens.
        dialogInterface.cancel();
    }
}
