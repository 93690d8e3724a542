/*
 * Lazily created manager for the download SQLite database, reached through DownloadDatabaseHelper,
 * plus download and subtitle directory paths fixed when the class loads. getInstance builds the
 * manager on first use and, on every call, recreates either directory if it is missing. The
 * constructor opens a writable database once. Reads and deletes synchronize on the same helper
 * object, so all database work here is serialized on it. getDownloadItems returns an empty list
 * whenever the database is null or closed.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Environment;

import com.ralromex.logger.TvingLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;

public final class DownloadDbManager {
    public static final String downloadDirPath;
    public static final String subtitleDirPath;
    public final DownloadDatabaseHelper dbHelper;
    public static DownloadDbManager instance = null;

    // Download and subtitle directories under the storage root
    static {
        // The storage root is resolved here, so the application context must already be available
        // when the class loads; with root R and a slash separator, the paths are R/tving/vod/ and
        // R/tving/vod/subtitle/.
        StringBuilder downloadBuilder = new StringBuilder();
        downloadBuilder.append(getStorageRoot()).append(File.separator).append("tving/vod").append(File.separator);
        downloadDirPath = downloadBuilder.toString();

        StringBuilder subtitleBuilder = new StringBuilder();
        subtitleBuilder.append(getStorageRoot()).append(File.separator).append("tving/vod").append("/subtitle").append(File.separator);
        subtitleDirPath = subtitleBuilder.toString();
    }

    // App-private storage under scoped storage, shared external storage otherwise
    public static String getStorageRoot() {
        Context context = net.cj.cjhv.gs.tving.CNApplication.getContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            return context.getDir("storage", Context.MODE_PRIVATE).getAbsolutePath();
        }
    }

    public static DownloadDbManager getInstance() {
        if (instance == null) {
            instance = new DownloadDbManager();
        }

        // Check download folder
        File downloadDir = new File(downloadDirPath);
        // These checks run on every call, not only the first, and a failed mkdirs is only logged.
        if (!downloadDir.exists()) {
            boolean created = downloadDir.mkdirs();
            TvingLog.d("Download directory created: " + created);
        }

        // Check subtitle download folder
        File subtitleDir = new File(subtitleDirPath);
        if (!subtitleDir.exists()) {
            boolean created = subtitleDir.mkdirs();
            TvingLog.d("Download subtitle directory created: " + created);
        }

        return instance;
    }

    public DownloadDbManager() {
        Context context = net.cj.cjhv.gs.tving.CNApplication.getContext();
        // The helper gets the database file name and schema version 3, with no cursor factory.
        dbHelper = new DownloadDatabaseHelper(context, "CygnusDownloadDB.db", null, 3);
        synchronized (dbHelper) {
            TvingLog.d(">> initWithOpen()");
            SQLiteDatabase md = dbHelper.database;
            // A failed open is logged and leaves the database null or closed, so getDownloadItems
            // then yields an empty list.
            if (md == null || !md.isOpen()) {
                try {
                    dbHelper.database = dbHelper.getWritableDatabase();
                } catch (SQLiteException e) {
                    TvingLog.e("++ Could not create and/or open the database");
                    TvingLog.e(e.getMessage());
                }
            }
        }
    }

    /** Every row of the legacy download table, oldest queued first; empty when the database is not open. */
    public final List<CNDownloadItem> getDownloadItems() {
        List<CNDownloadItem> items = new ArrayList<>();
        synchronized (dbHelper) {
            SQLiteDatabase db = dbHelper.database;
            if (db == null || !db.isOpen()) {
                return items;
            }
            // Rows come back oldest queuing_time first, each mapped by
            // DownloadDatabaseHelper.fromCursor, and the cursor is closed once exhausted.
            Cursor cursor = db.query("table_download", null, null, null, null, null, "queuing_time ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    items.add(DownloadDatabaseHelper.fromCursor(cursor));
                }
                cursor.close();
            }
        }
        return items;
    }

    public final void deleteByFilePath(String filePath) {
        if (filePath == null) {
            return;
        }

        TvingLog.d(">> deleteDownloadItemByFilePath() " + filePath);

        int nAffectedRows = 0;
        boolean result;
        synchronized (dbHelper) {
            // sqlEscapeString quotes the path as an SQL literal, so a path like a'b becomes 'a''b'
            // in the condition.
            result = dbHelper.isExistRow2("file_path = " + DatabaseUtils.sqlEscapeString(filePath));
        }

        // When no row matches, nothing is deleted and the logged count stays 0.
        if (result) {
            TvingLog.d("-- delete target item is Exist in DB and queue.");
            synchronized (dbHelper) {
                TvingLog.d(">> deleteDownloadItemByContentCode()");
                nAffectedRows = dbHelper.deleteDownloadItem2(new String[]{filePath});
            }
        }

        TvingLog.d("++ nAffectedRows : " + nAffectedRows);
    }
}
