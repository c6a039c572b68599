/*
 * Drives the AudioConverter screen through its buttons and checks the job intent it starts for
 * ConvertService. The helper convert taps the given buttons in order, taps convert and returns the
 * next started service intent. The first test converts a real WAV file: it runs the job
 * synchronously and probes the result with ffprobe. The second test only renders
 * ConvertService.command for each choice and never runs ffmpeg.
 */
package com.dalvoto.mp4video.audiocutter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.dalvoto.mp4video.audiocutter.R;
import com.dalvoto.mp4video.audiocutter.TestMedia;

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
public class AudioConverterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The clicks are applied in order, so a later choice in the same group replaces an earlier
     * one.
     */
    private Intent convert(AudioConverter a, int... clicks) {
        for (int id : clicks) {
            a.findViewById(id).performClick();
        }
        a.findViewById(R.id.converter_convert).performClick();
        Intent job = shadowOf(app).getNextStartedService();
        assertEquals("convert", job.getStringExtra("type"));
        return job;
    }

    @Test
    public void convertsWithTheCheckedFormatModeAndQuality() throws Exception {
        String in = TestMedia.audio(Environment.getExternalStorageDirectory(), "tone.wav", 2).getPath();
        // ShadowMediaPlayer needs media info registered for the path before the screen prepares
        // it. Here that is a 2000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(in), new ShadowMediaPlayer.MediaInfo(2000, 0));
        AudioConverter a = Robolectric.buildActivity(AudioConverter.class, new Intent().putExtra("url", in)).setup().get();
        // btn_flac followed by btn_mp3 leaves mp3 selected. Constant mode with the high option
        // gives cbr 320.
        Intent job = convert(a, R.id.btn_flac, R.id.btn_mp3, R.id.btn_constant, R.id.converter_high);
        assertEquals(in + " mp3 cbr 320", job.getStringExtra("inputFileName") + " " + job.getStringExtra("format") + " "
                + job.getStringExtra("bitrateMode") + " " + job.getIntExtra("quality", 0));
        // Calling onHandleIntent directly runs the conversion on the test thread, so the file
        // exists when the next line runs.
        Robolectric.buildService(ConvertService.class, job).create().get().onHandleIntent(job);
        String out = job.getStringExtra("outputFileName");
        // The output goes into the folder named after app_name, with 1 appended to the base name
        // and the new extension: tone.wav becomes tone1.mp3.
        assertEquals(new File(Environment.getExternalStorageDirectory(), a.getString(R.string.app_name) + "/tone1.mp3").getPath(), out);
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_name,bit_rate", "-of", "csv=p=0", out).start();
        // The "\\A" delimiter reads ffprobe's whole output as one token.
        assertEquals("mp3,320000", new Scanner(p.getInputStream()).useDelimiter("\\A").next().trim());

        // In vbr mode the high option means 256.
        job = convert(a, R.id.btn_variable);
        assertEquals("vbr 256", job.getStringExtra("bitrateMode") + " " + job.getIntExtra("quality", 0));
    }

    @Test
    public void eachFormatAndModeReachesTheCommandLine() {
        // song.mp3 is never written, because this test only builds command lines.
        String in = new File(Environment.getExternalStorageDirectory(), "song.mp3").getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(in), new ShadowMediaPlayer.MediaInfo(2000, 0));
        AudioConverter a = Robolectric.buildActivity(AudioConverter.class, new Intent().putExtra("url", in)).setup().get();
        int[] formats = {R.id.btn_aac, R.id.btn_wma, R.id.btn_ac3, R.id.btn_wav, R.id.btn_flac, R.id.btn_mp3};
        // The three arrays line up by index with formats. wav and flac take no bitrate, and mp3 in
        // the starting mode uses -q:a 2.
        String[] codecs = {"aac -b:a 192k", "wmav2 -b:a 192k", "ac3 -b:a 192k", "pcm_s16le", "flac", "libmp3lame -q:a 2"};
        String[] extensions = {"aac", "wma", "ac3", "wav", "flac", "mp3"};
        for (int i = 0; i < formats.length; i++) {
            String command = String.join(" ", ConvertService.command(convert(a, formats[i])));
            // The " /" suffix checks that the codec arguments are followed directly by the
            // absolute output path.
            assertTrue(command, command.contains(" -vn -c:a " + codecs[i] + " /"));
            assertTrue(command, command.endsWith("/song1." + extensions[i]));
        }
        // The format stays mp3 from the loop's last pass. Constant mode with the low option gives
        // -b:a 128k.
        String cbr = String.join(" ", ConvertService.command(convert(a, R.id.btn_constant, R.id.converter_low)));
        assertTrue(cbr, cbr.contains(" -c:a libmp3lame -b:a 128k "));
    }
}
