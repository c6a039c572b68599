/*
 * Fragment that lists the files in the app's trimmed-audio folder and offers per-file actions.
 * onCreateView builds the folder path, reads names and paths into two parallel lists and calls
 * loadSongList, which pairs them by index into SongItems for a new adapter. The delete listener
 * rereads both lists and calls loadSongList again. handleMenuItem acts on a popup choice for a row
 * position: edit, convert, share, delete, set as ringtone, or show the name. The MediaPlayer made
 * with the view is released in onDestroyView.
 */
package com.dalvoto.mp4video.audiocutter.result;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.activity.AudioConverter;
import com.dalvoto.mp4video.audiocutter.adapter.ItemClickSupport;
import com.dalvoto.mp4video.audiocutter.adapter.ResultSonglistRecyclerAdapter;
import com.dalvoto.mp4video.audiocutter.audiotrimmer.AudioEditor;
import com.dalvoto.mp4video.audiocutter.util.FileUtils;
import com.sakthi.nativeaddemo.data.ListItem;
import com.sakthi.nativeaddemo.data.SongItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ResultTrimAudio extends Fragment {

    /**
     * Set in onCreateView. loadSongList sets a new adapter on it, so it must exist before that
     * call.
     */
    RecyclerView recyclerView;
    private ResultSonglistRecyclerAdapter songAdapter;
    /**
     * Parallel to filePaths: index i names the file at index i there, so both must come from one
     * folder read.
     */
    ArrayList<String> fileNames = new ArrayList<>();
    ArrayList<String> filePaths = new ArrayList<>();
    /**
     * Created in onCreateView and released in onDestroyView.
     */
    MediaPlayer mediaPlayer;
    /**
     * Folder scanned for results, of the form <external storage>/<app_name>/trimmed audio. The
     * delete listener reads it again to refresh.
     */
    String trimmedDir;



    /**
     * Fetches the row's SongItem from the adapter by position and acts on the chosen menu id. It
     * returns true for each id it handles and false for any other.
     */
    boolean handleMenuItem(MenuItem item,int position) {
        final SongItem songItem = (SongItem) songAdapter.getItem(position);
        final String filePath = songItem.getPath();
        switch (item.getItemId()) {
            case R.id.resultaudbj:
                // Passes the path under the "url" extra. Any exception from starting the editor is
                // caught and ignored, and the click still counts as handled.
                try {
                    Intent intent = new Intent(getActivity(), AudioEditor.class);
                    Bundle b = new Bundle();
                    b.putString("url", filePath);

                    intent.putExtras(b);
                    startActivity(intent);
                } catch (Exception e) {

                }
                return true;
            case R.id.convertaudbj:
                // Same pattern as the editor, but it opens the converter with the path under
                // "url".
                try {
                    Intent intent = new Intent(getActivity(), AudioConverter.class);
                    Bundle b = new Bundle();
                    b.putString("url", filePath);

                    intent.putExtras(b);
                    startActivity(intent);
                } catch (Exception e) {

                }
                return true;
            case R.id.shareaudio_resultaudio:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Other apps read the file through this app's FileProvider, with a read grant.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(),
                        getActivity().getPackageName() + ".fileprovider", new File(filePath)));
                // The read grant lets the receiving app open the content URI that the FileProvider
                // issued.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("audio/*");
                startActivity(Intent
                        .createChooser(intent, getResources().getString(
                                R.string.choser_share_audio)));
                return true;
            // The OK listener deletes and refreshes, while cancel only closes.
            // setCancelable(false) means back presses and outside taps do not dismiss the dialog.
            case R.id.delete_resultaudio:
                DialogInterface.OnClickListener cancel = new CancelDeleteAudioListener(this);
                DialogInterface.OnClickListener ok = new DeleteAudioConfirmListener(this, filePath);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.deleteaudio_dialogtitle));
                builder.setMessage(getString(R.string.deleteaudio_dialogmsg))
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, ok)
                        .setNegativeButton(android.R.string.cancel, cancel);

                AlertDialog dialog = builder.create();
                dialog.show();
                return true;
            case R.id.setringstone_resultaudio:
                // Writing the ringtone setting needs the write-settings grant on newer platforms;
                // without it the user is sent to the screen that gives it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(getActivity())) {
                    startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:" + getActivity().getPackageName())));
                    return true;
                }
                // Reached only once write-settings access is held or not required.
                File soundFile = new File(filePath);

                long length = soundFile.length();
                String namewithext = soundFile.getName();
                // The title drops the extension after the last dot. For example, "song.take2.mp3"
                // gives "song.take2".
                String name = namewithext.substring(0, namewithext.lastIndexOf("."));

                // The MIME type is picked by case-sensitive suffix, checked in order. "A.MP3"
                // matches none of them and falls through to audio/mpeg.
                String mimeType = null;
                if (filePath.endsWith(".m4a")) {
                    mimeType = "audio/mp4a-latm";
                } else if (filePath.endsWith(".wav")) {
                    mimeType = "audio/wav";
                } else if (filePath.endsWith(".mp3")) {
                    mimeType = "audio/mp3";

                } else if (filePath.endsWith(".aac")) {
                    mimeType = "audio/aac";

                } else {
                    mimeType = "audio/mpeg";
                }

                String artist = getResources().getString(2131165296);

                int duration = 230;

                // The row flags the file as a ringtone and as music, but not as a notification or
                // alarm sound.
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, filePath);
                values.put(MediaStore.MediaColumns.TITLE, name);
                values.put(MediaStore.MediaColumns.SIZE, length);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                values.put(MediaStore.Audio.Media.ARTIST, artist);
                values.put(MediaStore.Audio.Media.DURATION, duration);
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                values.put(MediaStore.Audio.Media.IS_ALARM, false);
                values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                //Insert it into the database
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(
                        soundFile.getAbsolutePath());
                // getContentUriForPath picks the media table for the volume holding the file.
                // insert returns the new row's URI, which then becomes the default ringtone.
                Uri newUri = this.getActivity().getContentResolver().insert(uri, values);

                RingtoneManager.setActualDefaultRingtoneUri(
                        getActivity(),
                        RingtoneManager.TYPE_RINGTONE,
                        newUri
                );
                Toast.makeText(getActivity()
                        , getString(R.string.ringstoneset), Toast.LENGTH_SHORT).show();

                return true;
            case R.id.item_trimaudio_proprty:
                // The info dialog shows only the file name, with one cancel button to close it.
                File file = new File(filePath);
                DialogInterface.OnClickListener closeInfo = new CancelAudioInfoListener(this);
                AlertDialog.Builder infoBuilder = new AlertDialog.Builder(getActivity());
                infoBuilder.setTitle(getString(R.string.fileinfo));
                infoBuilder.setMessage(file.getName())
                        .setCancelable(false)
                        .setNegativeButton(android.R.string.cancel, closeInfo);
                AlertDialog infoDialog = infoBuilder.create();

                infoDialog.show();
                return true;
        }

        // Ids not matched above are reported as unhandled.
        return false;

    }

    /**
     * Removes the file's row from the external files table by matching the DATA column. It tries
     * the canonical path first. If no row was removed and the absolute path differs, for example
     * through a symbolic link, it tries the absolute path.
     */
    public static void deleteFileFromMediaStore(FragmentActivity activity, final ContentResolver contentResolver, File file) {

        String canonicalPath;
        // Resolving the canonical path can throw IOException, and the absolute path is used
        // instead.
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }

        // On platforms older than Honeycomb no row is removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final Uri contentUri = MediaStore.Files.getContentUri("external");
            final int result = contentResolver.delete(contentUri,
                    MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
            // result counts the rows deleted, so 0 means the canonical path matched nothing.
            if (result == 0) {
                final String absolutePath = file.getAbsolutePath();
                if (!absolutePath.equals(canonicalPath)) {
                    contentResolver.delete(contentUri,
                            MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
                }
            }
        }

    }

    /**
     * True when any network whose type name is WIFI or MOBILE, compared case-insensitively,
     * reports connected. Other types do not count.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();

        boolean wifi = false;
        boolean mobile = false;
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    wifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    mobile = true;
        }
        return wifi || mobile;
    }

    /**
     * Builds the adapter from the paired lists. An empty folder gives an empty list.
     */
    void loadSongList() {
        final ArrayList<ListItem> songList = new ArrayList<ListItem>();
        try {
            // The count comes from fileNames, so filePaths must be at least as long. Both are
            // filled from the same folder.
            final int count = fileNames.size();

            for (int i = 0; i < count; i++) {
                final String name = fileNames.get(i);
                final String filePath = filePaths.get(i);
                songList.add(new SongItem(name, filePath));
            }
            // A fresh adapter is built on every call, replacing the previous one on the list.
            songAdapter = new ResultSonglistRecyclerAdapter(this, getActivity(), songList);
            recyclerView.setAdapter(songAdapter);

            // setAdd is called only when isOnline finds a connected WIFI or MOBILE network.
            if (isOnline()) {
                songAdapter.setAdd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public void onContextPopupMenu(View anchor, final int pos) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), anchor);
        popupMenu.getMenuInflater().inflate(R.menu.song_context, popupMenu.getMenu());
        // The listener captures pos, so the chosen action applies to the row that was long-pressed
        // or tapped.
        popupMenu.setOnMenuItemClickListener(new AudioPopupMenuListener(this, pos));
        popupMenu.show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built from the external storage root and app_name. With app_name "X" it reads
        // "<root>/X/trimmed audio".
        trimmedDir = Environment.getExternalStorageDirectory().toString() + "/"+
                getContext().getResources().getString(R.string.app_name)+"/trimmed audio";

        View view = inflater.inflate(R.layout.res_audio_fragment, container, false);

        recyclerView = view.findViewById(R.id.songlistRecyclerViewTrimAudio);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
// use a linear layout manager
        recyclerView.setLayoutManager(layoutManager);

        // Names and paths are read before loadSongList, which pairs them by index.
        fileNames = FileUtils.getFileList(trimmedDir);
        filePaths = FileUtils.getFilePathList(trimmedDir);

        mediaPlayer = new MediaPlayer();

        // Needs recyclerView and its layout manager set above, since it assigns the adapter.
        loadSongList();

        ItemClickSupport itemClick = ItemClickSupport.addTo(recyclerView);
        // Taps on rows go to AudioItemClickListener, built with this fragment.
        itemClick.setOnItemClickListener(new AudioItemClickListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Frees the player made in onCreateView, and it must not be used after this.
        mediaPlayer.release();
        super.onDestroyView();
    }
}
