/*
 * Exercises the video-picker fragments of MainActivity against three real clips registered in the
 * media store: a.mp4 and b.mp4 in Camera, and c.mp4, without sound, in Movies. setUp makes
 * AsyncTask work run inline and idles the main looper, so the album list is loaded when each test
 * starts. Tapping an album flips viewFlipper to its video list, and tapping a video starts
 * TrimVideo or ExtractAudio with the file path. The back key steps back, first to the albums and
 * then to an exit dialog. One test swaps in a provider whose queries throw.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.TestMedia;
import com.dalvoto.mp4video.audiocutter.adapter.GalleryAlbumAdapter;
import com.dalvoto.mp4video.audiocutter.model.GalleryPhotoAlbum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoBrowseTest {
    private MainActivity activity;
    private File clip;

    @Before
    public void setUp() {
        TestMedia.provider();
        // AsyncTask background work runs on the calling thread, so the media queries finish before
        // the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context app = RuntimeEnvironment.getApplication();
        File root = Environment.getExternalStorageDirectory();
        // clip is kept because the tests compare its path with the started intent's extra.
        clip = TestMedia.video(new File(root, "Camera"), "a.mp4", 2, true);
        TestMedia.register(app, clip);
        TestMedia.register(app, TestMedia.video(new File(root, "Camera"), "b.mp4", 1, true));
        TestMedia.register(app, TestMedia.video(new File(root, "Movies"), "c.mp4", 1, false));
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
    }

    private static void idle() {
        // Advances the main looper clock by 100 ms and runs everything that becomes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private VideoCutterFragment shown() {
        // The video-to-audio tab's fragment also passes this cast, so the helper serves both tabs.
        return (VideoCutterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static View row(RecyclerView list, int position) {
        // The row must already be laid out; otherwise no view holder exists for it.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String album(GalleryAlbumAdapter adapter, int position) {
        GalleryPhotoAlbum album = (GalleryPhotoAlbum) adapter.getItem(position);
        // For example "Camera 2": the bucket name and its video count.
        return album.getBucketName() + " " + album.getCount();
    }

    private void back() {
        // Both a down and an up event are sent so that the activity sees a complete back press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void cutterBrowsesOpensTrimAndBacksOutToExit() {
        VideoCutterFragment fragment = shown();
        RecyclerView albums = fragment.getView().findViewById(R.id.album_list);
        GalleryAlbumAdapter adapter = (GalleryAlbumAdapter) albums.getAdapter();
        // Camera, with two videos, comes before Movies, with one.
        assertEquals("Camera 2 Movies 1", album(adapter, 0) + " " + album(adapter, 1));

        row(albums, 0).performClick();
        idle();
        // Child 1 is the video list and child 0 the album list.
        assertEquals(1, fragment.viewFlipper.getDisplayedChild());
        View first = row(fragment.recyclerView, 0);
        // The title is the file name without its extension, and the 2000 ms duration shows as
        // "00:02".
        assertEquals("a 00:02", ((TextView) first.findViewById(R.id.video_title)).getText() + " "
                + ((TextView) first.findViewById(R.id.video_duration)).getText());
        first.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrimVideo.class.getName(), intent.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), intent.getStringExtra("videofilename"));

        // The first back press returns to the albums; the second, from the albums, opens the exit
        // dialog.
        back();
        assertEquals(0, fragment.viewFlipper.getDisplayedChild());
        back();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.exit_button).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A query that fails after one that worked (storage permission taken away) shows an empty list. */
    @Test
    public void failedVideoQueryShowsEmptyList() {
        for (int tab : new int[]{R.id.btn_video_cutter, R.id.btn_video_to_audio}) {
            activity.findViewById(tab).performClick();
            idle();
            VideoCutterFragment fragment = shown();
            RecyclerView albums = fragment.getView().findViewById(R.id.album_list);
            // The Camera album is first opened with the working provider, so the failure comes
            // after a query that succeeded.
            row(albums, 0).performClick();
            idle();
            back();
            // Replaces the provider for the "media" authority with one whose query always throws.
            ShadowContentResolver.registerProviderInternal("media", new MediaProvider() {
                @Override
                public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                    throw new SecurityException("no storage permission");
                }
            });
            // Opening Movies now runs the failing query. The list still flips but holds no rows.
            row(albums, 1).performClick();
            idle();
            assertEquals(1, fragment.viewFlipper.getDisplayedChild());
            assertEquals(0, fragment.recyclerView.getAdapter().getItemCount());
            // Restores a working provider so that the next tab starts the same way.
            TestMedia.provider();
        }
    }

    @Test
    public void videoToAudioTapOpensExtractAudio() {
        activity.findViewById(R.id.btn_video_to_audio).performClick();
        idle();
        VideoToAudioFragment fragment = (VideoToAudioFragment) shown();
        // Row 1 is the Movies album.
        View movies = row(fragment.getView().findViewById(R.id.album_list), 1);
        // A double tap flips to the videos once.
        movies.performClick();
        movies.performClick();
        idle();
        assertEquals(1, fragment.viewFlipper.getDisplayedChild());
        row(fragment.recyclerView, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExtractAudio.class.getName(), intent.getComponent().getClassName());
        // The silent c.mp4 is still offered for extraction.
        assertTrue(intent.getStringExtra("videofilename").endsWith("/Movies/c.mp4"));
    }
}
