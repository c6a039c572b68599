/*
 * Tests AudioEditor's cut flow on a real 5 s MP3 written by ffmpeg. cut registers that file's
 * duration with ShadowMediaPlayer, seeks and marks the start and end, then taps save. The first
 * test lets ConvertService run the job on its own worker thread and polls until the result dialog
 * appears. The second test checks that a reversed span is refused.
 */
package com.dalvoto.mp4video.audiocutter.audiotrimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.TestMedia;
import com.dalvoto.mp4video.audiocutter.activity.ConvertService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class AudioEditorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Positions are in milliseconds. The file and its media info are created again on each call.
     */
    private AudioEditor cut(int startMs, int endMs) {
        String in = TestMedia.audio(Environment.getExternalStorageDirectory(), "song.mp3", 5).getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(in), new ShadowMediaPlayer.MediaInfo(5000, 0));
        AudioEditor a = Robolectric.buildActivity(AudioEditor.class, new Intent().putExtra("url", in)).setup().get();
        // A seek completes on the main looper.
        a.mediaPlayer.seekTo(startMs);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.editor_start).performClick();
        a.mediaPlayer.seekTo(endMs);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.editor_end).performClick();
        a.findViewById(R.id.editor_save).performClick();
        return a;
    }

    /**
     * Returns null while no result dialog has been added; the polling loop relies on this.
     */
    private static String message(AudioEditor a) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("fragment_msg");
        return f == null ? null : ((TextView) f.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void cutsTheMarkedSpanIntoTheTrimmedAudioFolder() throws Exception {
        AudioEditor a = cut(1000, 3000);
        Intent job = shadowOf(app).getNextStartedService();
        // The service's own worker thread runs the job; its answer comes to the main looper.
        Robolectric.buildService(ConvertService.class, job).create().startCommand(0, 1);
        // Polls every 100 ms, up to 300 times, which gives the worker about 30 s.
        for (int i = 0; i < 300 && message(a) == null; i++) {
            Thread.sleep(100);
        }
        File out = new File(job.getStringExtra("outputFileName"));
        assertEquals(a.getString(R.string.msg_convert_done, out.getPath()), message(a));
        // song.mp3 becomes song_cut1.mp3 in the trimmed audio folder.
        assertEquals(new File(Environment.getExternalStorageDirectory(), a.getString(R.string.app_name) + "/trimmed audio/song_cut1.mp3"), out);
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", out.getPath()).start();
        // The span from 1000 to 3000 ms should last about 2 s. parseDouble ignores the trailing
        // newline.
        assertEquals(2.0, Double.parseDouble(new Scanner(p.getInputStream()).useDelimiter("\\A").next()), 0.2);
    }

    @Test
    public void anEndBeforeTheStartShowsAMessageAndStartsNothing() {
        // A start at 3000 and an end at 1000 is rejected before any job starts.
        AudioEditor a = cut(3000, 1000);
        assertEquals(a.getString(R.string.editor_bad_span), message(a));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
