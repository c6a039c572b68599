/*
 * Builds small real media files for tests by running the ffmpeg command-line tool, and prepares
 * the Robolectric media provider, media-store rows and network names that the app reads. video and
 * audio assemble lavfi source arguments, and ffmpeg adds fixed flags and the output path before
 * handing the command to run. register calls the same run helper with ffprobe to read the duration
 * it stores. The tests call provider before register so that the insert reaches MediaProvider.
 */
package com.dalvoto.mp4video.audiocutter;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Real small media made by ffmpeg (format by the name's extension) and their media-store rows. */
public final class TestMedia {
    public static File video(File dir, String name, int seconds, boolean withSound) {
        // The video is a 160x120 test pattern at 5 frames a second; seconds=2 gives "duration=2".
        // With sound, a second sine input supplies the audio track.
        List<String> args = new ArrayList<>(Arrays.asList("-f", "lavfi", "-i", "testsrc=size=160x120:rate=5:duration=" + seconds));
        if (withSound) {
            args.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=duration=" + seconds));
        }
        return ffmpeg(new File(dir, name), args);
    }

    public static File audio(File dir, String name, int seconds) {
        return ffmpeg(new File(dir, name), Arrays.asList("-f", "lavfi", "-i", "sine=duration=" + seconds));
    }

    /** Adds the video's row to the external video table (title, display name from the file name). */
    public static Uri register(Context context, File video) {
        // With csv=p=0, ffprobe prints only the number of seconds, for example "2.000000" followed
        // by a newline.
        String s = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video.getPath());
        String name = video.getName();
        ContentValues values = new ContentValues();
        // The tests later look rows up by this absolute path in _data.
        values.put("_data", video.getAbsolutePath());
        // Seconds become rounded milliseconds, so "2.000000" stores 2000. Output that is not a
        // number throws NumberFormatException.
        values.put("duration", Math.round(Double.parseDouble(s.trim()) * 1000));
        // The MIME type comes from the extension, so "a.mp4" gives "video/mp4".
        values.put("mime_type", "video/" + name.substring(name.lastIndexOf('.') + 1));
        return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static void provider() {
        // Installs MediaProvider under the "media" authority that the MediaStore uris use.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /** Names Robolectric's stock networks (Wi-Fi down, mobile up), as the app's online checks read the names. */
    public static void networks() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
            // Every type other than Wi-Fi is named MOBILE.
            ReflectionHelpers.setField(ni, "mTypeName", ni.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    private static File ffmpeg(File out, List<String> args) {
        // getAbsoluteFile ensures that a bare relative name still has a parent directory to
        // create.
        out.getAbsoluteFile().getParentFile().mkdirs();
        // -nostdin stops ffmpeg from reading the test's input, and -y overwrites an existing
        // output so that reruns do not stop at a prompt.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-loglevel", "error", "-y"));
        cmd.addAll(args);
        cmd.add(out.getPath());
        run(cmd.toArray(new String[0]));
        return out;
    }

    /** cmd's output; a failed run throws with it. */
    private static String run(String... cmd) {
        try {
            // stderr is merged into stdout so that one stream carries both. That stream is read to
            // its end before waitFor, so the process cannot stall on a full pipe.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b; (b = p.getInputStream().read()) != -1; ) {
                out.write(b);
            }
            // A nonzero exit reports the command together with everything it printed. It is then
            // wrapped, like an interrupt, in IllegalStateException.
            if (p.waitFor() != 0) {
                throw new IOException(Arrays.toString(cmd) + ": " + out);
            }
            return out.toString();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
