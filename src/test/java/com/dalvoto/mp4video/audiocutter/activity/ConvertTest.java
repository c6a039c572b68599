/*
 * Runs the trim (TrimVideo) and extract (ExtractAudio) screens end to end on real clips that
 * ffmpeg writes into the Camera folder of external storage. trim and extract drive each screen's
 * markers and buttons. serve then runs the queued ConvertService job synchronously and returns the
 * text of the message dialog the activity shows. Outputs are checked with ffprobe, and for trims
 * also through the media-store row. A shared-preference flag simulates a job already running.
 * setUp installs the media provider before each test.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
    private Application app;
    private File dir;

    @Before
    public void setUp() {
        TestMedia.provider();
        app = RuntimeEnvironment.getApplication();
        dir = new File(Environment.getExternalStorageDirectory(), "Camera");
    }

    /**
     * Positions are in milliseconds. Each seek comes before its marker tap, so the marker picks up
     * that position.
     */
    private TrimVideo trim(File video, int start, int end) {
        TrimVideo a = Robolectric.buildActivity(TrimVideo.class, new Intent().putExtra("videofilename", video.getPath())).setup().get();
        a.videoView.seekTo(start);
        a.startMarker.performClick();
        a.videoView.seekTo(end);
        a.findViewById(R.id.endMarker).performClick();
        a.findViewById(R.id.trimButton).performClick();
        return a;
    }

    private ExtractAudio extract(File video) {
        ExtractAudio a = Robolectric.buildActivity(ExtractAudio.class, new Intent().putExtra("videofilename", video.getPath())).setup().get();
        a.findViewById(R.id.extractButton).performClick();
        return a;
    }

    /** Runs the job the activity asked for, as the device would; the message then shown. */
    private String serve(FragmentActivity a) {
        // getNextStartedService takes the oldest queued service intent from the shadow
        // application.
        Intent job = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ConvertService.class, job).create().get().onHandleIntent(job);
        String text = message(a);
        // Both after success and after failure, the progress fragment must be gone and the busy
        // state cleared.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("fragment_prog"));
        assertFalse(ConvertService.isConverting(app));
        return text;
    }

    private static String message(FragmentActivity a) {
        // The dialog is posted to the main looper, so the looper is idled before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_msg");
        return ((TextView) f.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static String probe(String file, String entry) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0", file).start();
        // The whole output is read as one token and then trimmed. Several streams come back as
        // separate lines, for example "h264\naac".
        return new Scanner(p.getInputStream()).useDelimiter("\\A").next().trim();
    }

    @Test
    public void trimWritesTheMarkedPartAndRegistersIt() throws Exception {
        // A 6 s clip cut from 1000 to 4000 ms should give about 3 s.
        TrimVideo a = trim(TestMedia.video(dir, "clip.mp4", 6, true), 1000, 4000);
        assertEquals(a.getString(R.string.msg_convert_done, a.outputFileName), serve(a));
        // Trimmed videos go into the trimmed_video_folder folder inside the app_name folder.
        assertEquals(new File(Environment.getExternalStorageDirectory(), a.getString(R.string.app_name) + "/" + a.getString(R.string.trimmed_video_folder)),
                new File(a.outputFileName).getParentFile());
        assertEquals(3.0, Double.parseDouble(probe(a.outputFileName, "format=duration")), 0.3);
        assertEquals("h264\naac", probe(a.outputFileName, "stream=codec_name"));
        // The row is found by its _data path; its duration is in milliseconds, about 3000.
        Cursor c = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_data = ?",
                new String[]{a.outputFileName}, null);
        c.moveToFirst();
        assertEquals(3000, c.getLong(c.getColumnIndexOrThrow("duration")), 300);
        assertEquals("video/mp4", c.getString(c.getColumnIndexOrThrow("mime_type")));
    }

    @Test
    public void extractWritesTheSoundAsMp3AndFailsForASilentVideo() throws Exception {
        ExtractAudio a = extract(TestMedia.video(dir, "talk.mp4", 2, true));
        assertEquals(a.getString(R.string.msg_convert_done, a.outputFileName), serve(a));
        assertEquals("mp3", probe(a.outputFileName, "stream=codec_name"));
        assertEquals(2.0, Double.parseDouble(probe(a.outputFileName, "format=duration")), 0.3);

        // With withSound false the clip has no audio stream, so the job fails and leaves no output
        // file.
        ExtractAudio silent = extract(TestMedia.video(dir, "mute.mp4", 1, false));
        assertEquals(silent.getString(R.string.msg_convert_failed), serve(silent));
        assertFalse(new File(silent.outputFileName).exists());
    }

    @Test
    public void shortOrBackwardSelectionsAndBusyServiceStartNoCut() {
        File clip = TestMedia.video(dir, "clip.mp4", 3, true);
        // Under a second the service gets duration 0 and refuses.
        TrimVideo shortCut = trim(clip, 1000, 1500);
        // The span from 1000 to 1500 ms is 500 ms.
        assertEquals(shortCut.getString(R.string.msg_convert_failed), serve(shortCut));
        assertFalse(new File(shortCut.outputFileName).exists());

        // An end before the start shows chooseinpoint without queuing a job, so the dialog is read
        // directly rather than through serve.
        TrimVideo backward = trim(clip, 2000, 1000);
        assertEquals(backward.getString(R.string.msg_chooseinpoint), message(backward));
        assertNull(shadowOf(app).getNextStartedService());

        // The v2a_converting flag in these preferences marks a conversion in progress. commit
        // writes it synchronously before the screens read it.
        app.getSharedPreferences("all_media_converter_rating", 0).edit().putBoolean("v2a_converting", true).commit();
        TrimVideo busy = trim(clip, 0, 2000);
        assertEquals(busy.getString(R.string.dialog_youcan1), message(busy));
        ExtractAudio busyExtract = extract(clip);
        assertEquals(busy.getString(R.string.dialog_youcan1), message(busyExtract));
        // None of the three busy or backward attempts queued a service.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
