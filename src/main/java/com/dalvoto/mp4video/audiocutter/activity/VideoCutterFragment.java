package com.dalvoto.mp4video.audiocutter.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ViewFlipper;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.adapter.GalleryAlbumAdapter;
import com.dalvoto.mp4video.audiocutter.adapter.GalleryVideoAdapter;
import com.dalvoto.mp4video.audiocutter.adapter.ItemClickSupport;
import com.dalvoto.mp4video.audiocutter.model.GalleryPhotoAlbum;
import com.sakthi.nativeaddemo.data.ListItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The video albums (MediaStore buckets); a tap lists the album's videos, a tap on a video opens
 * TrimVideo. VideoToAudioFragment reuses it with its own listeners and tasks.
 */
public class VideoCutterFragment extends Fragment {
    /**
     * Set by the load task's doInBackground, read and closed by its onPostExecute.
     */
    Cursor cursor;
    GalleryVideoAdapter videoAdapter;
    /**
     * The video list; the album list is the flipper's first child.
     */
    RecyclerView recyclerView;
    ViewFlipper viewFlipper;
    private RecyclerView albumView;
    /**
     * Filled by loadVideos on the refresh task's thread, shown by onRefreshDone.
     */
    private ArrayList<ListItem> albums = new ArrayList<>();
    private AsyncTask<String, Void, Object> loadTask;

    AsyncTask refreshTask() {
        return new VideoCutterRefreshTask(this);
    }

    AsyncTask<String, Void, Object> loadVideosTask() {
        return new VideoCutterLoadVideosTask(this);
    }

    ItemClickSupport.OnItemClickListener albumClickListener() {
        return new VideoCutterAlbumClickListener(this);
    }

    ItemClickSupport.OnItemClickListener videoClickListener() {
        return new VideoCutterVideoClickListener(this);
    }

    View.OnKeyListener keyListener() {
        return new VideoCutterKeyListener(this);
    }

    View.OnClickListener exitListener(Dialog dialog, SharedPreferences.Editor editor, SharedPreferences prefs) {
        return new VideoCutterExitDialogListener(this, dialog, editor, prefs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_browse_fragment, container, false);
        viewFlipper = view.findViewById(R.id.view_flipper);
        albumView = view.findViewById(R.id.album_list);
        albumView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ItemClickSupport.addTo(albumView).setOnItemClickListener(albumClickListener());
        recyclerView = view.findViewById(R.id.video_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(videoClickListener());
        // The back key reaches the key listener only while the fragment's view holds the focus.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(keyListener());
        refreshTask().execute();
        return view;
    }

    /**
     * True when a Wi-Fi or mobile network is connected; only then do the lists get an ad row.
     */
    boolean isAdEnabled() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
            if (("WIFI".equalsIgnoreCase(ni.getTypeName()) || "MOBILE".equalsIgnoreCase(ni.getTypeName())) && ni.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in the background: one album per video bucket, with its number of videos.
     */
    void loadVideos() {
        ArrayList<ListItem> list = new ArrayList<>();
        try (Cursor c = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"bucket_display_name"}, null, null, "bucket_display_name ASC")) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            while (c != null && c.moveToNext()) {
                String bucket = c.getString(0);
                if (bucket != null) {
                    counts.put(bucket, counts.containsKey(bucket) ? counts.get(bucket) + 1 : 1);
                }
            }
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                list.add(new GalleryPhotoAlbum(e.getKey(), e.getValue()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        albums = list;
    }

    void onRefreshDone() {
        if (getActivity() == null) {
            return;
        }
        GalleryAlbumAdapter adapter = new GalleryAlbumAdapter(getActivity(), albums);
        albumView.setAdapter(adapter);
        if (isAdEnabled()) {
            adapter.setAdd();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A tap while a load is still running is ignored: each load flips the flipper once and
     * leaves its cursor in the shared field.
     */
    public void call_loadVideo_list(String bucket) {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            return;
        }
        loadTask = loadVideosTask();
        loadTask.execute(bucket);
    }

    /**
     * The flipped list keeps the back key on the fragment's view.
     */
    void onVideosLoaded() {
        getView().requestFocus();
    }

    /**
     * No row of these lists expands, so the back key always goes on to goBack.
     */
    boolean hasRowExpanded() {
        return false;
    }

    void collapseRows() {
    }

    /**
     * From the videos back to the albums; from the albums the exit dialog.
     */
    void goBack() {
        if (viewFlipper.getDisplayedChild() != 0) {
            viewFlipper.showPrevious();
            getView().requestFocus();
            return;
        }
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        dialog.findViewById(R.id.exit_button).setOnClickListener(exitListener(dialog, prefs.edit(), prefs));
        dialog.show();
    }
}
