package com.dalvoto.mp4video.audiocutter.util;

import android.content.Context;
import android.os.Environment;

import com.dalvoto.mp4video.audiocutter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Output names: each target folder is made if needed, and the number N is the first that names no
 * existing file, so two calls in a row give the same name until that file is written.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * <external storage>/<app_name>
     */
    private static String getAppDir(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * <appDir>/<trimmed video folder>/<base>_trim<N>.<input ext>
     */
    public static String getTargetFileNameTrim(Context context, String inputPath) {
        return freeName(new File(getAppDir(context), context.getString(R.string.trimmed_video_folder)),
                baseName(inputPath) + "_trim", extension(inputPath));
    }

    /**
     * <appDir>/<base><N>.<ext>
     */
    public static String getTargetFileName(Context context, String inputPath, String ext) {
        return freeName(new File(getAppDir(context)), baseName(inputPath), "." + ext);
    }

    /**
     * <appDir>/trimmed audio/<base>_cut<N>.<input ext>
     */
    public static String getTargetFileNameTrimAudio(Context context, String inputPath) {
        return freeName(new File(getAppDir(context), "trimmed audio"), baseName(inputPath) + "_cut", extension(inputPath));
    }

    /**
     * Names of the files (not folders) in dir, in the order of getFilePathList.
     */
    public static ArrayList<String> getFileList(String dir) {
        ArrayList<String> names = new ArrayList<>();
        for (String path : getFilePathList(dir)) {
            names.add(new File(path).getName());
        }
        return names;
    }

    /**
     * Absolute paths of the files (not folders) in dir, sorted; empty when dir is missing.
     */
    public static ArrayList<String> getFilePathList(String dir) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    private static String freeName(File dir, String prefix, String ext) {
        dir.mkdirs();
        int n = 1;
        File file;
        while ((file = new File(dir, prefix + n + ext)).exists()) {
            n++;
        }
        return file.getAbsolutePath();
    }

    private static String baseName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * ".mp4" for "a.mp4", "" without a dot.
     */
    private static String extension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(dot) : "";
    }
}
