package ad.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The table of app downloads started from ads, one row per link, so a download can be resumed or installed later. */
public final class DownloadDbHelper extends SQLiteOpenHelper {
    private static final String TABLE = "download";

    public DownloadDbHelper(Context context) {
        super(context, "nmssp_download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (url TEXT PRIMARY KEY, file_name TEXT, downloaded_size INTEGER, total_size INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The record of the link, or null when it was never downloaded. */
    public static DownloadRecord queryRecord(SQLiteDatabase db, String url) {
        try (Cursor cursor = db.query(TABLE, new String[]{"file_name", "downloaded_size", "total_size"},
                "url = ?", new String[]{url}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            DownloadRecord record = new DownloadRecord();
            record.url = url;
            record.fileName = cursor.getString(0);
            record.downloadedSize = cursor.getInt(1);
            record.totalSize = cursor.getInt(2);
            return record;
        }
    }

    /** Stores the record's file and progress under its link. */
    public static void updateRecord(SQLiteDatabase db, DownloadRecord record) {
        ContentValues values = new ContentValues();
        values.put("url", record.url);
        values.put("file_name", record.fileName);
        values.put("downloaded_size", record.downloadedSize);
        values.put("total_size", record.totalSize);
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
