/*
 * Keeps download records in one SQLite table, table_download, and turns its rows into
 * CNDownloadItem objects. SQLiteOpenHelper calls onCreate to build the 27-column table and
 * onUpgrade to add the missing columns for schema versions 1 and 2, or to drop and rebuild the
 * table for any other old version. The row helpers work through the public database field, which
 * callers must assign first. The delete and close paths check that the database is open, and
 * isExistRow2 needs the field to be non-null. fromCursor reads columns by position, so the
 * cursor's column order must match the CREATE TABLE order.
 */
package unnamed;

import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralromex.logger.TvingLog;


public final class DownloadDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Never assigned in this class; callers set it to the open database that the delete, exists
     * and close methods use.
     */
    public SQLiteDatabase database;

    public DownloadDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    @Override
    public final synchronized void close() {
        TvingLog.d(">> close()");
        if (this.database != null && this.database.isOpen()) {
            this.database.close();
        }
    }

    /**
     * Deletes each row whose file_path equals the single bound value and returns how many went. It
     * returns 0 without touching storage when the field is null or closed. whereArgs must supply
     * exactly one value for the one placeholder.
     */
    public final int deleteDownloadItem2(String[] whereArgs) {
        int i;
        TvingLog.d(">> deleteDownloadItem()");
        if (this.database == null || !this.database.isOpen()) {
            i = 0;
        } else {
            i = this.database.delete("table_download", "file_path = ?", whereArgs);
            TvingLog.d("deleted " + i + " row(s) in download table.");
        }
        return i;
    }

    /**
     * Reads all 27 columns by index in the CREATE TABLE order, logs each value and copies them
     * into a new CNDownloadItem. Some setters differ from their column names: content_name goes to
     * setContentName, thumb_path to setThumbnailPath, exp_time to setExpireTimeString and drm to
     * setDrmYn. Adding or reordering columns means updating these indexes.
     */
    public static CNDownloadItem fromCursor(Cursor cursor) {
        long id = cursor.getLong(0);
        String strContentCode = cursor.getString(1);
        String strFilePath = cursor.getString(2);
        String strFilePathAnother = cursor.getString(3);
        long lTotalSize = cursor.getLong(4);
        long lDownloadedSize = cursor.getLong(5);
        String strChannelName = cursor.getString(6);
        String strProgramName = cursor.getString(7);
        int nFreq = cursor.getInt(8);
        String strEpisodeName = cursor.getString(9);
        int nForAdult = cursor.getInt(10);
        String strThumbPath = cursor.getString(11);
        String strDownloadUrl = cursor.getString(12);
        String strImageUrl = cursor.getString(13);
        String strUserId = cursor.getString(14);
        int nState = cursor.getInt(15);
        long lQueuingTime = cursor.getLong(16);
        String strExpTime = cursor.getString(17);
        int nDrmYn = cursor.getInt(18);
        String strDrmPkgKey = cursor.getString(19);
        String strDuration = cursor.getString(20);
        String strSubtitleFilePath = cursor.getString(21);
        String strSubtitleDownloadUrl = cursor.getString(22);
        String strSubtitleCode = cursor.getString(23);
        String strSubtitleName = cursor.getString(24);
        String strSubtitleIsSelected = cursor.getString(25);
        String strSubtitleAudioCode = cursor.getString(26);
        TvingLog.d("===================================");
        TvingLog.d("++ id : " + id);
        TvingLog.d("++ strContentCode : " + strContentCode);
        TvingLog.d("++ strFilePath : " + strFilePath);
        TvingLog.d("++ strFilePathAnother : " + strFilePathAnother);
        TvingLog.d("++ lTotalSize : " + lTotalSize);
        TvingLog.d("++ lDownloadedSize : " + lDownloadedSize);
        TvingLog.d("++ strChannelName : " + strChannelName);
        TvingLog.d("++ strProgramName : " + strProgramName);
        TvingLog.d("++ nFreq : " + nFreq);
        TvingLog.d("++ strEpisodeName : " + strEpisodeName);
        TvingLog.d("++ nForAdult : " + nForAdult);
        TvingLog.d("++ strThumbPath : " + strThumbPath);
        TvingLog.d("++ strDownloadUrl : " + strDownloadUrl);
        TvingLog.d("++ strImageUrl : " + strImageUrl);
        TvingLog.d("++ strUserId : " + strUserId);
        TvingLog.d("++ nState : " + nState);
        TvingLog.d("++ lQueuingTime : " + lQueuingTime);
        TvingLog.d("++ strExpTime : " + strExpTime);
        TvingLog.d("++ nDrmYn : " + nDrmYn);
        // The DRM key itself is not written to the log.
        TvingLog.d("++ strDrmPkgKey : " + (strDrmPkgKey == null ? "null" : "****"));
        TvingLog.d("++ strDuration : " + strDuration);
        TvingLog.d("++ strSubtitleFilePath : " + strSubtitleFilePath);
        TvingLog.d("++ strSubtitleDownloadUrl : " + strSubtitleDownloadUrl);
        TvingLog.d("++ strSubtitleCode : " + strSubtitleCode);
        TvingLog.d("++ strSubtitleName : " + strSubtitleName);
        TvingLog.d("++ strSubtitleIsSelected : " + strSubtitleIsSelected);
        TvingLog.d("++ strSubtitleAudioCode : " + strSubtitleAudioCode);
        TvingLog.d("===================================");
        CNDownloadItem cNDownloadItem = new CNDownloadItem();
        cNDownloadItem.setId(id);
        cNDownloadItem.setContentCode(strContentCode);
        cNDownloadItem.setFilePath(strFilePath);
        cNDownloadItem.setFilePathAnother(strFilePathAnother);
        cNDownloadItem.setTotalSize(lTotalSize);
        cNDownloadItem.setDownloadedSize(lDownloadedSize);
        cNDownloadItem.setChannelName(strChannelName);
        cNDownloadItem.setContentName(strProgramName);
        cNDownloadItem.setFrequency(nFreq);
        cNDownloadItem.setEpisodeName(strEpisodeName);
        cNDownloadItem.setForAdult(nForAdult);
        cNDownloadItem.setThumbnailPath(strThumbPath);
        cNDownloadItem.setDownloadUrl(strDownloadUrl);
        cNDownloadItem.setImageUrl(strImageUrl);
        cNDownloadItem.setUserId(strUserId);
        cNDownloadItem.setState(nState);
        cNDownloadItem.setQueuingTime(lQueuingTime);
        cNDownloadItem.setExpireTimeString(strExpTime);
        cNDownloadItem.setDrmYn(nDrmYn);
        cNDownloadItem.setDrmPackageKey(strDrmPkgKey);
        cNDownloadItem.setDuration(strDuration);
        cNDownloadItem.setSubtitleFilePath(strSubtitleFilePath);
        cNDownloadItem.setSubtitleDownloadUrl(strSubtitleDownloadUrl);
        cNDownloadItem.setSubtitleCode(strSubtitleCode);
        cNDownloadItem.setSubtitleName(strSubtitleName);
        cNDownloadItem.setSubtitleIsSelected(strSubtitleIsSelected);
        cNDownloadItem.setSubtitleAudioCode(strSubtitleAudioCode);
        return cNDownloadItem;
    }

    /**
     * selection is a complete WHERE clause with no bound arguments. The method returns true when
     * the query yields at least one row, for example a count of 1 gives true and a count of 0
     * gives false.
     */
    public final boolean isExistRow2(String selection) {
        TvingLog.d(">> isExistRow() : table_download ".concat(selection));
        Cursor query = this.database.query("table_download", null, selection, null, null, null, null);
        int count;
        // A null cursor counts as zero rows; a non-null cursor is closed right after counting.
        if (query != null) {
            count = query.getCount();
            query.close();
        } else {
            count = 0;
        }
        TvingLog.d("++ isExistRow() - getCount : " + count);
        if (count > 0) {
            TvingLog.d("++ it's exist row");
            return true;
        }
        TvingLog.d("++ it's NOT exist row");
        return false;
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final synchronized void onCreate(SQLiteDatabase db) {
        TvingLog.d(">> onCreate()");
        if (db == null) {
            TvingLog.e("The db instance is null!!");
        } else {
            // Columns declared NOT NULL (content_code, file_path, download_url, state,
            // queuing_time, duration) reject inserts that leave them out.
            db.execSQL("CREATE TABLE table_download ( _id INTEGER PRIMARY KEY, content_code TEXT NOT NULL, file_path TEXT NOT NULL, file_path_another TEXT, total_size LONG, downloaded_size LONG, channel_name TEXT, content_name TEXT, freq INTEGER, episode_name TEXT, for_adult INTEGER, thumb_path TEXT, download_url TEXT NOT NULL, image_url TEXT, user_id TEXT, state INTEGER NOT NULL, queuing_time LONG NOT NULL, exp_time TEXT, drm INTEGER, drm_pkg_key TEXT, duration TEXT NOT NULL, subtitle_file_path TEXT, subtitle_download_url TEXT, subtitle_code TEXT, subtitle_name TEXT, subtitle_is_selected TEXT, subtitle_audio_code TEXT); ");
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final synchronized void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        TvingLog.d(">> onUpgrade()");
        // Version 1 tables lack the ten columns from exp_time onward, and version 2 tables lack
        // the six subtitle columns. Each branch adds just those columns, so existing rows are
        // kept, with the new columns left null.
        if (oldVersion == 1) {
            db.execSQL("ALTER TABLE table_download ADD COLUMN exp_time TEXT");
            db.execSQL("ALTER TABLE table_download ADD COLUMN drm INTEGER");
            db.execSQL("ALTER TABLE table_download ADD COLUMN drm_pkg_key TEXT");
            db.execSQL("ALTER TABLE table_download ADD COLUMN duration TEXT");
            db.execSQL("ALTER TABLE table_download ADD COLUMN subtitle_file_path TEXT");
            db.execSQL("ALTER TABLE table_download ADD COLUMN subtitle_download_url TEXT");
            db.execSQL("ALTER TABLE table_download ADD COLUMN subtitle_code TEXT");
            db.execSQL("ALTER TABLE table_download ADD COLUMN subtitle_name TEXT");
            db.execSQL("ALTER TABLE table_download ADD COLUMN subtitle_is_selected TEXT");
            db.execSQL("ALTER TABLE table_download ADD COLUMN subtitle_audio_code TEXT");
        } else if (oldVersion == 2) {
            db.execSQL("ALTER TABLE table_download ADD COLUMN subtitle_file_path TEXT");
            db.execSQL("ALTER TABLE table_download ADD COLUMN subtitle_download_url TEXT");
            db.execSQL("ALTER TABLE table_download ADD COLUMN subtitle_code TEXT");
            db.execSQL("ALTER TABLE table_download ADD COLUMN subtitle_name TEXT");
            db.execSQL("ALTER TABLE table_download ADD COLUMN subtitle_is_selected TEXT");
            db.execSQL("ALTER TABLE table_download ADD COLUMN subtitle_audio_code TEXT");
        } else {
            // Any other old version loses every stored download, because the table is dropped and
            // then rebuilt by onCreate.
            db.execSQL("DROP TABLE IF EXISTS table_download");
            onCreate(db);
        }
    }
}
