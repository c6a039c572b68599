/*
 * Runs when the user confirms deleting a trimmed audio file. On success it shows a toast, removes
 * the file's media-store row, rereads the trimmed folder into the fragment's paired name and path
 * lists, and rebuilds the list with loadSongList. On failure it only shows an error toast.
 */
package com.dalvoto.mp4video.audiocutter.result;

import android.content.DialogInterface;
import android.widget.Toast;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.util.FileUtils;

import java.io.File;

final class DeleteAudioConfirmListener implements DialogInterface.OnClickListener {
    final ResultTrimAudio audio;
    private final String filePath;

    DeleteAudioConfirmListener(ResultTrimAudio resultTrimAudio, String filePath) {
        this.audio = resultTrimAudio;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        File file = new File(this.filePath);
        if (file.delete()) {
            Toast.makeText(this.audio.getActivity(), this.audio.getString(R.string.file_delsucess), Toast.LENGTH_SHORT).show();
            ResultTrimAudio.deleteFileFromMediaStore(this.audio.getActivity(), this.audio.getActivity()
                    .getApplicationContext().getContentResolver(), file);
            // Both lists are reread from the same folder, so loadSongList can keep pairing them by
            // index.
            this.audio.fileNames = FileUtils.getFileList(this.audio.trimmedDir);
            this.audio.filePaths = FileUtils.getFilePathList(this.audio.trimmedDir);
            this.audio.loadSongList();
            return;
        }
        // Reached only when delete() returned false, so the media store and the list are left as
        // they were.
        Toast.makeText(this.audio.getActivity(), this.audio.getString(R.string.file_delerr), Toast.LENGTH_SHORT).show();
    }
}
