package com.dalvoto.mp4video.audiocutter.activity;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs one ffmpeg job per intent: "trim" (video), "cut" (audio), "extract" (a video's sound) or
 * "convert" (audio format). Answers through the "messenger" extra: what 0 ok, 1 failed.
 */
public class ConvertService extends IntentService {
    private static final String TAG = "ConvertService";
    // ffmpeg's progress lines end with the output's length so far, e.g. time=00:00:03.01.
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):([\\d.]+)");

    public ConvertService() {
        super(TAG);
    }

    public static Intent intent(Context context) {
        return new Intent(context, ConvertService.class);
    }

    /** Starts the job, which answers handler, and shows the progress dialog over activity. */
    public static void start(FragmentActivity activity, Intent intent, Handler handler) {
        intent.putExtra("messenger", new Messenger(handler));
        activity.startService(intent);
        new ProgressDialogueFragment().show(activity.getSupportFragmentManager(), "fragment_prog");
    }

    public static boolean isConverting(Context context) {
        return context.getSharedPreferences("all_media_converter_rating", MODE_PRIVATE).getBoolean("v2a_converting", false);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences preferences = getSharedPreferences("all_media_converter_rating", MODE_PRIVATE);
        preferences.edit().putBoolean("v2a_converting", true).commit();
        String type = intent.getStringExtra("type");
        String output = intent.getStringExtra("outputFileName");
        int what = 1;
        try {
            // A selection shorter than a second arrives as duration 0, which ffmpeg would not refuse.
            long duration = intent.getIntExtra("duration", 1) > 0 ? run(command(intent)) : -1;
            if (duration >= 0 && new File(output).length() > 0) {
                register(output, "trim".equals(type), duration);
                what = 0;
            }
        } catch (Exception e) {
            Log.w(TAG, "conversion failed", e);
        } finally {
            preferences.edit().putBoolean("v2a_converting", false).commit();
        }
        if (what != 0 && output != null) {
            new File(output).delete();
        }
        Messenger messenger = intent.getParcelableExtra("messenger");
        if (messenger != null) {
            Message message = Message.obtain(null, what);
            Bundle data = new Bundle();
            data.putString("outputFileName", output);
            message.setData(data);
            try {
                messenger.send(message);
            } catch (RemoteException e) {
                Log.w(TAG, "nobody to answer", e);
            }
        }
    }

    /** The ffmpeg command line for a job. */
    static List<String> command(Intent intent) {
        String type = intent.getStringExtra("type");
        String output = intent.getStringExtra("outputFileName");
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y"));
        if ("trim".equals(type) || "cut".equals(type)) {
            // Sound is copied. A copied video would start at the keyframe before the start, up to
            // a keyframe interval early, so video is encoded anew (the container's default encoder).
            command.addAll(Arrays.asList("-ss", "" + intent.getIntExtra("start", 0), "-i", intent.getStringExtra("inputFileName"),
                    "-t", "" + intent.getIntExtra("duration", 0), "trim".equals(type) ? "-c:a" : "-c", "copy", output));
            return command;
        }
        command.addAll(Arrays.asList("-i", intent.getStringExtra("inputFileName"), "-vn"));
        String format = "convert".equals(type) ? intent.getStringExtra("format") : output.substring(output.lastIndexOf('.') + 1);
        boolean vbr = "vbr".equals(intent.getStringExtra("bitrateMode"));
        int quality = intent.getIntExtra("quality", 192);
        String bitrate = quality + "k";
        switch (format) {
            case "mp3":
                // LAME's -q:a 0 is about 245 kbit/s, 2 about 190, 5 about 130, 7 about 100.
                String q = quality >= 256 ? "0" : quality >= 192 ? "2" : quality >= 128 ? "5" : "7";
                command.addAll(vbr ? Arrays.asList("-c:a", "libmp3lame", "-q:a", q) : Arrays.asList("-c:a", "libmp3lame", "-b:a", bitrate));
                break;
            case "aac":
                command.addAll(Arrays.asList("-c:a", "aac", "-b:a", bitrate));
                break;
            case "wma":
                command.addAll(Arrays.asList("-c:a", "wmav2", "-b:a", bitrate));
                break;
            case "ac3":
                command.addAll(Arrays.asList("-c:a", "ac3", "-b:a", bitrate));
                break;
            case "wav":
                command.addAll(Arrays.asList("-c:a", "pcm_s16le"));
                break;
            case "flac":
                command.addAll(Arrays.asList("-c:a", "flac"));
                break;
            default:
                // Other extensions get ffmpeg's default encoder for their container.
                break;
        }
        command.add(output);
        return command;
    }

    /** Runs the command, reading all it prints; returns the output's length in ms, -1 on failure. */
    private static long run(List<String> command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        long duration = 0;
        String line;
        while ((line = reader.readLine()) != null) {
            Matcher matcher = TIME.matcher(line);
            while (matcher.find()) {
                duration = (Long.parseLong(matcher.group(1)) * 3600 + Long.parseLong(matcher.group(2)) * 60) * 1000
                        + (long) (Double.parseDouble(matcher.group(3)) * 1000);
            }
        }
        return process.waitFor() == 0 ? duration : -1;
    }

    private void register(String path, boolean video, long duration) {
        File file = new File(path);
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.TITLE, name.substring(0, name.length() - extension.length() - 1));
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType != null ? mimeType : (video ? "video/" : "audio/") + extension);
        values.put("duration", duration);
        try {
            getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            // The file is written all the same; only the media lists won't show it yet.
            Log.w(TAG, "not registered: " + path, e);
        }
    }
}
