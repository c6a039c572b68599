/*
 * Fragment that lists media-store videos whose bucket name comes from a string resource. The list
 * is loaded off the main thread by VideoLoadTask, which fills the cursor field and then sets
 * adapter on recyclerView. Row taps go to VideoItemClickListener. onContextPopupMenu opens the
 * video_context menu handled by VideoPopupMenuListener, whose delete path calls removeFile,
 * deleteFileFromMediaStore and call_loadVideo_list in that order.
 */
package com.dalvoto.mp4video.audiocutter.result;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.adapter.ItemClickSupport;
import com.dalvoto.mp4video.audiocutter.adapter.ResultTrimVideoRecyclerAdapter;

import java.io.File;
import java.io.IOException;

public class ResultTrimVideo extends Fragment {
    RecyclerView recyclerView;
    ResultTrimVideoRecyclerAdapter adapter;
    /**
     * Holds the latest load, so an unfinished one can be cancelled before another starts.
     */
    private VideoLoadTask loadTask;
    /**
     * Shared with VideoLoadTask: it is written in doInBackground, then read and closed in
     * onPostExecute.
     */
    Cursor cursor = null;
    public void call_loadVideo_list(String folderpath) {
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so an older load cannot
        // install its list over a newer one.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
            loadTask.cancel(true);
        // An AsyncTask instance can be executed only once, so each load needs a new task.
        loadTask = new VideoLoadTask(this);
        loadTask.execute(folderpath);
    }
    /**
     * Same removal as the audio screen: it matches the canonical path first, then the absolute
     * path if no row matched and the two differ.
     */
    public static void deleteFileFromMediaStore(FragmentActivity activity, final ContentResolver contentResolver, File file) {

        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final Uri contentUri = MediaStore.Files.getContentUri("external");
            final int result = contentResolver.delete(contentUri,
                    MediaStore.Files.FileColumns.DATA + "=?", new String[] {canonicalPath});
            if (result == 0) {
                final String absolutePath = file.getAbsolutePath();
                if (!absolutePath.equals(canonicalPath)) {
                    contentResolver.delete(contentUri,
                            MediaStore.Files.FileColumns.DATA + "=?", new String[] {absolutePath});
                }
            }
        }
    }

    /**
     * The listener captures pos, so the menu acts on the row it was opened for.
     */
    public void onContextPopupMenu(View anchor, final int pos) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), anchor);
        popupMenu.getMenuInflater().inflate(R.menu.video_context, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new VideoPopupMenuListener(this, pos));
        popupMenu.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.res_video_fragment, container, false);

        recyclerView = view.findViewById(R.id.videolistRecyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // use a linear layout manager
        recyclerView.setLayoutManager(layoutManager);

        ItemClickSupport itemClick = ItemClickSupport.addTo(recyclerView);
        itemClick.setOnItemClickListener(new VideoItemClickListener(this));

        // Starts the first load only after recyclerView and the tap listener are set, because
        // onPostExecute assigns the adapter to recyclerView.
        call_loadVideo_list(getResources().getString(2131165271));

        return view;
    }

    /**
     * Deletes only the file and toasts the result. Callers handle the media store and the list
     * refresh.
     */
    public void removeFile(String path) {
        File file = new File(path);
        if (file.delete()) {
            Toast.makeText(getActivity(), getString(R.string.file_delsucess), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), getString(R.string.file_delerr), Toast.LENGTH_SHORT).show();
        }
    }
}
