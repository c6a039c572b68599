/*
 * Handles the negative button of the delete-audio dialog that ResultTrimAudio builds. A click only
 * cancels the dialog, so the file and the list stay as they are.
 */
package com.dalvoto.mp4video.audiocutter.result;

import android.content.DialogInterface;

final class CancelDeleteAudioListener implements DialogInterface.OnClickListener {
    final ResultTrimAudio audio;

    CancelDeleteAudioListener(ResultTrimAudio resultTrimAudio) {
        this.audio = resultTrimAudio;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
