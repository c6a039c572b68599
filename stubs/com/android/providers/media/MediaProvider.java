/*
 * Stand-in for Android's media provider (MediaStore, which on a device is the device's own): one
 * SQLite table of media files for authority "media". Uris: content://media/<volume>/video/media,
 * .../audio/media and .../file, each with an optional /<id>; a "file" uri sees every row of its
 * volume. Selection, arguments and sort order go to SQLite as given; a null projection is all columns.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaProvider extends ContentProvider {
    private static final String TABLE = "files";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "media.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, volume TEXT, kind TEXT,"
                        + " _data TEXT, title TEXT, _display_name TEXT, duration INTEGER, mime_type TEXT, _size INTEGER,"
                        + " artist TEXT, is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER, is_music INTEGER,"
                        + " bucket_display_name TEXT, date_added INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /**
     * The rows a uri names: its volume, its kind (video, audio) unless it is a "file" uri, its id
     * if it ends with one; then the caller's selection. The values go to args, ahead of the caller's.
     */
    private static String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        List<String> seg = uri.getPathSegments();
        String where = "volume=?";
        args.add(seg.get(0));
        if (!"file".equals(seg.get(1))) {
            where += " AND kind=?";
            args.add(seg.get(1));
        }
        String last = seg.get(seg.size() - 1);
        if (TextUtils.isDigitsOnly(last)) {
            where += " AND _id=?";
            args.add(last);
        }
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        return TextUtils.isEmpty(selection) ? where : where + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> args = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, where(uri, selection, selectionArgs, args),
                args.toArray(new String[0]), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Like a device, the row's bucket is the name of its file's folder, and a missing display
     * name, title or date_added comes from the file name and the clock.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<String> seg = uri.getPathSegments();
        ContentValues row = new ContentValues(values);
        row.put("volume", seg.get(0));
        row.put("kind", seg.get(1));
        String data = row.getAsString("_data");
        if (data != null) {
            File file = new File(data).getAbsoluteFile();
            row.put("bucket_display_name", file.getParentFile().getName());
            if (!row.containsKey("_display_name")) {
                row.put("_display_name", file.getName());
            }
            if (!row.containsKey("title")) {
                row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
            }
        }
        if (!row.containsKey("date_added")) {
            row.put("date_added", System.currentTimeMillis() / 1000);
        }
        long id = helper.getWritableDatabase().insert(TABLE, null, row);
        if (id < 0) {
            return null;
        }
        Uri rowUri = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(rowUri, null);
        return rowUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        int count = helper.getWritableDatabase().delete(TABLE, where(uri, selection, selectionArgs, args), args.toArray(new String[0]));
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        int count = helper.getWritableDatabase().update(TABLE, values, where(uri, selection, selectionArgs, args),
                args.toArray(new String[0]));
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /**
     * A row uri's type is its mime_type (RingtoneManager checks it is audio); other uris have none.
     */
    @Override
    public String getType(Uri uri) {
        if (!TextUtils.isDigitsOnly(uri.getLastPathSegment())) {
            return null;
        }
        try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
