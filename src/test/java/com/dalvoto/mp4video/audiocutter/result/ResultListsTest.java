/*
 * Tests the result screens that list trimmed output, together with the players they open. show
 * hosts a fragment in a plain AppCompatActivity, with AsyncTasks running inline and network names
 * set, and idles until its list is loaded. The audio test works on files only written into the
 * trimmed audio folder. It plays, shares, sets a ringtone and deletes through
 * AudioPopupMenuListener. The video test lists only registered videos inside the trimmed video
 * folder. The last test covers MusicPlayer's seek bar and audio-focus handling.
 */
package com.dalvoto.mp4video.audiocutter.result;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.TestMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ResultListsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    private AppCompatActivity host;

    /**
     * The AppCompat theme is set before create because AppCompatActivity needs one. The fragment
     * is added after create and committed at once. start, resume and visible then lay out the list
     * so that its rows exist.
     */
    private <F extends Fragment> F show(F fragment) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestMedia.networks();
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        host = c.get();
        host.setTheme(R.style.Theme_AppCompat_Light);
        c.create();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        c.start().resume().visible();
        idle();
        return fragment;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(RecyclerView list, int row) {
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private static void confirm() {
        // Confirms the most recent alert dialog and lets its effects run.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private File dir(String name) {
        // Output folders live inside the folder named after app_name.
        return new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name) + "/" + name);
    }

    @Test
    public void trimmedAudioListsPlaysSetsRingtoneAndDeletes() throws Exception {
        TestMedia.provider();
        File dir = dir("trimmed audio");
        // The two files are only written, not registered in the media store.
        File a = TestMedia.audio(dir, "a.mp3", 1), b = TestMedia.audio(dir, "b.wav", 1);
        ResultTrimAudio audio = show(new ResultTrimAudio());
        RecyclerView list = audio.recyclerView;
        assertEquals(3, list.getAdapter().getItemCount()); // two songs and the ad row
        // Row 2 is the ad row, and tapping it starts nothing.
        tap(list, 2);
        assertNull(shadowOf(host).getNextStartedActivity());
        tap(list, 0);
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(MusicPlayer.class.getName(), play.getComponent().getClassName());
        // Row 0 is a.mp3, and its path reaches the player as the "path" extra.
        assertEquals(a.getPath(), play.getStringExtra("path"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.songMore).performClick();

        // Menu actions are invoked through a listener built for position 0 instead of through the
        // popup itself.
        new AudioPopupMenuListener(audio, 0).onMenuItemClick(new RoboMenuItem(R.id.shareaudio_resultaudio));
        // The started activity is a chooser, and EXTRA_INTENT holds the inner share intent that
        // carries the stream uri and the read grant.
        Intent share = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (Cursor c = resolver.query(share.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("a.mp3 " + a.length(), c.getString(0) + " " + c.getLong(1)); // name and size
        }

        // Without the write-settings grant the user is sent to the screen that gives it.
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // With write-settings access refused, the ringtone action opens the settings screen and
        // sets no ringtone.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        new AudioPopupMenuListener(audio, 0).onMenuItemClick(new RoboMenuItem(R.id.setringstone_resultaudio));
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        // Once access is allowed, the ringtone points at an audio entry whose _data is a.mp3.
        assertTrue(new AudioPopupMenuListener(audio, 0).onMenuItemClick(new RoboMenuItem(R.id.setringstone_resultaudio)));
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        assertTrue(resolver.getType(ringtone).startsWith("audio/"));
        try (Cursor c = resolver.query(ringtone, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(a.getPath(), c.getString(c.getColumnIndexOrThrow("_data")));
        }

        new AudioPopupMenuListener(audio, 0).onMenuItemClick(new RoboMenuItem(R.id.delete_resultaudio));
        // The confirmed delete removes the file and drops it from both lists, leaving b.wav and
        // the ad row.
        confirm();
        assertFalse(a.exists());
        assertEquals(Collections.singletonList("b.wav"), audio.fileNames);
        assertEquals(Collections.singletonList(b.getPath()), audio.filePaths);
        assertEquals(2, list.getAdapter().getItemCount());

        new AudioPopupMenuListener(audio, 0).onMenuItemClick(new RoboMenuItem(R.id.delete_resultaudio));
        confirm();
        // Deleting b.wav as well leaves only the ad row.
        assertEquals(1, list.getAdapter().getItemCount()); // the ad row alone
    }

    @Test
    public void trimmedVideosListBucketPlayAndDelete() throws Exception {
        TestMedia.provider();
        File v = TestMedia.video(dir(app.getString(R.string.trimmed_video_folder)), "v.mp4", 1, false);
        TestMedia.register(app, v);
        // o.mp4 is registered but sits outside the trimmed video folder, so it is not listed.
        TestMedia.register(app, TestMedia.video(dir("other"), "o.mp4", 1, false));
        ResultTrimVideo video = show(new ResultTrimVideo());
        assertEquals(2, video.adapter.getItemCount()); // v.mp4 and the ad row
        tap(video.recyclerView, 0);
        Intent play = shadowOf(host).getNextStartedActivity();
        // The play intent carries the path as "video_path".
        assertEquals(v.getPath(), play.getStringExtra("video_path"));
        // PlayVideoActivity is started from that same intent. It begins playing the path, and
        // playPause pauses it.
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        assertEquals(v.getPath(), shadowOf(player.videoView).getVideoPath());
        assertTrue(player.videoView.isPlaying());
        player.playPause.performClick();
        assertFalse(player.videoView.isPlaying());

        // The video menu reuses the delete_resultaudio id. Deleting removes the file, its
        // media-store row and its list row.
        new VideoPopupMenuListener(video, 0).onMenuItemClick(new RoboMenuItem(R.id.delete_resultaudio));
        confirm();
        assertFalse(v.exists());
        try (Cursor c = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_data=?", new String[]{v.getPath()}, null)) {
            assertEquals(0, c.getCount());
        }
        assertEquals(1, video.adapter.getItemCount());
    }

    @Test
    public void musicPlayerMovesBarAndFollowsAudioFocus() {
        // This path is never written; the registered media info supplies a 5000 ms duration.
        String path = "/sdcard/song.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        Intent intent = new Intent(app, MusicPlayer.class).putExtra("path", path);
        MusicPlayer player = Robolectric.buildActivity(MusicPlayer.class, intent).setup().get();
        SeekBar bar = player.findViewById(R.id.musicSeekBar);
        // The seek bar's maximum equals the duration in milliseconds.
        assertEquals(5000, bar.getMax());
        // Advancing the looper clock by 1 s moves the shadow player, and the bar follows by at
        // least 500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(bar.getProgress() >= 500);

        // Uses the listener from the player's last focus request.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(player.audioManager).getLastAudioFocusRequest().listener;
        // A transient loss pauses playback and a later gain resumes it. After a permanent loss, a
        // gain does not restart playback.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player.mediaPlayer.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player.mediaPlayer.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(player.mediaPlayer.isPlaying());

        player.findViewById(R.id.musicClose).performClick();
        assertTrue(player.isFinishing());
    }
}
