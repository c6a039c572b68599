/*
 * Handles the video row popup. The position captured at construction picks the VideoItem from the
 * fragment's adapter. Depending on the chosen id, it opens ExtractAudio or PlayVideoActivity with
 * the path, shares the file, or shows a delete confirmation whose OK goes to
 * DeleteVideoConfirmListener. The remaining handled id shows the file name in a dialog.
 */
package com.dalvoto.mp4video.audiocutter.result;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.activity.ExtractAudio;
import com.sakthi.nativeaddemo.data.VideoItem;

import java.io.File;

final class VideoPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    final ResultTrimVideo video;
    private final int position;

    VideoPopupMenuListener(ResultTrimVideo resultTrimVideo, int position) {
        this.video = resultTrimVideo;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The path is read before the switch, so every click, handled or not, first fetches the
        // row at position.
        String path = ((VideoItem) this.video.adapter.getItem(this.position)).getPath();
        String str;
        switch (menuItem.getItemId()) {
            case R.id.extractaudiobj:
                Intent extract = new Intent(this.video.getActivity(), ExtractAudio.class);
                // ExtractAudio receives the plain file path under the "videofilename" extra.
                extract.putExtra("videofilename", path);
                this.video.startActivity(extract);
                return true;
            // Uses the same dialog texts as the audio delete. setCancelable(false) keeps the
            // dialog open until one of its two buttons is pressed.
            case R.id.delete_resultaudio:
                final DialogInterface.OnClickListener cancel = new CancelDeleteVideoListener(this.video);
                DialogInterface.OnClickListener ok = new DeleteVideoConfirmListener(this.video, path);

                AlertDialog.Builder builder = new AlertDialog.Builder(this.video.getActivity());
                builder.setTitle(this.video.getString(R.string.deleteaudio_dialogtitle));
                builder.setMessage(this.video.getString(R.string.deleteaudio_dialogmsg))
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, ok)
                        .setNegativeButton(android.R.string.cancel, cancel);
                AlertDialog dialog = builder.create();
                dialog.show();
                return true;
            case R.id.playvideoresult:
                Intent intent = new Intent(this.video.getActivity(), PlayVideoActivity.class);
                intent.putExtra("video_path", path);
                this.video.startActivity(intent);
                return true;
            case R.id.shareaudio_resultaudio:
                Intent shareintent = new Intent();
                shareintent.setAction(Intent.ACTION_SEND);
                if (path.startsWith("file") || path.startsWith("content") || path.startsWith("FILE") || path.startsWith("CONTENT")) {
                    str = path;
                } else {
                    str = "file://" + path;
                }
                shareintent.putExtra(Intent.EXTRA_STREAM, Uri.parse(str));
                shareintent.setType("video/*");
                this.video.startActivity(Intent.createChooser(shareintent, this.video.getResources().getString(R.string.choser_share_audio)));
                return true;
            case R.id.item_trimaudio_proprty:
                // The info dialog shows only the file name, with a cancel button that closes it.
                File file = new File(path);
                DialogInterface.OnClickListener closeInfo = new CancelFileInfoListener(this.video);
                AlertDialog.Builder infoBuilder = new AlertDialog.Builder(this.video.getActivity());
                infoBuilder.setTitle(this.video.getString(R.string.fileinfo));
                infoBuilder.setMessage(file.getName())
                        .setCancelable(false)
                        .setNegativeButton(android.R.string.cancel, closeInfo);

                AlertDialog infoDialog = infoBuilder.create();

                infoDialog.show();
                return true;

            // Unlisted ids return false, so the popup treats the click as unhandled.
            default:
                return false;
        }
    }
}
