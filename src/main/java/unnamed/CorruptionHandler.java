/*
 * Handles SQLite corruption reports by deleting the affected database files. onCorruption wraps
 * the raw database with DbWrappers and logs its path. If the database is already closed, it
 * deletes only the main file. Otherwise it reads the attached-database list, closes the wrapper,
 * and in a finally block deletes each listed file, falling back to the main path when no list
 * could be read. All deletions go through OpenHelperCallback.deleteDatabaseFile.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final AnalyticsLogger databaseProvider;
    public final OpenHelperCallback callback;

    public CorruptionHandler(OpenHelperCallback callback, AnalyticsLogger databaseProvider) {
        this.callback = callback;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final void onCorruption(SQLiteDatabase sQLiteDatabase) {
        int helperFlags = DbOpenHelper.flags;
        sQLiteDatabase.getClass();
        WrappedDatabase db = DbWrappers.wrap(this.databaseProvider, sQLiteDatabase);
        OpenHelperCallback openHelperCallback = this.callback;
        openHelperCallback.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.delegate.getPath());
        SQLiteDatabase sQLiteDatabase2 = db.delegate;
        // A closed database can't be asked for its attachments, so only its own path is deleted; a
        // null path deletes nothing.
        if (!sQLiteDatabase2.isOpen()) {
            String path = sQLiteDatabase2.getPath();
            if (path != null) {
                OpenHelperCallback.deleteDatabaseFile(path);
                return;
            }
            return;
        }
        List list = null;
        try {
            try {
                // The list is read while the database is still open, before close; a
                // SQLiteException leaves list null, which makes the finally block use the main
                // path.
                list = sQLiteDatabase2.getAttachedDbs();
            } catch (SQLiteException unused) {
            }
            try {
                // close() can throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                db.close();
            } catch (IOException unused2) {
            }
        } finally {
            // Because this runs in finally, files are deleted even if close throws an unchecked
            // exception; the second element of each Pair is a file path.
            if (list != null) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    OpenHelperCallback.deleteDatabaseFile((String) ((Pair) it2.next()).second);
                }
            } else {
                String path2 = sQLiteDatabase2.getPath();
                if (path2 != null) {
                    OpenHelperCallback.deleteDatabaseFile(path2);
                }
            }
        }
    }
}
