/*
 * Gives Room the version-1 schema of the preview quota store: a new database gets the
 * live_preview_quota table, a destructive reset drops it, and each open starts the database's
 * invalidation tracker. Validation checks column names only, not types, nullability or keys.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.ralromex.player.core.data.preview.database.LivePreviewDatabase_Impl

/** Schema (version 1) of LivePreviewDatabase: creates, drops and checks the live_preview_quota table. */
internal class LivePreviewOpenDelegate(private val database: LivePreviewDatabase_Impl) :
    RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
    override fun createAllTables(connection: SQLiteConnection) = connection.execSQL(CREATE_SQL)

    /**
     * IF EXISTS keeps the drop from failing when the table is already gone.
     */
    override fun dropAllTables(connection: SQLiteConnection) = connection.execSQL("DROP TABLE IF EXISTS `live_preview_quota`")

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) = database.initInvalidationTracker(connection)

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val found = TableInfo.read(connection, "live_preview_quota")
        // Set equality ignores column order; any missing or extra column fails, and the message
        // lists both sets.
        return if (found.columns.keys == COLUMNS) ValidationResult(true, null)
        else ValidationResult(false, "live_preview_quota: expected columns $COLUMNS, found ${found.columns.keys}")
    }

    companion object {
        const val IDENTITY_HASH = "live_preview_quota:1"
        private val COLUMNS = setOf("user_no", "media_code", "total_quota_seconds", "remaining_seconds", "reset_at", "created_at", "updated_at")
        /**
         * The composite primary key allows one quota row per user number and media code.
         */
        private const val CREATE_SQL = "CREATE TABLE IF NOT EXISTS `live_preview_quota` (`user_no` INTEGER NOT NULL, `media_code` TEXT NOT NULL, `total_quota_seconds` INTEGER NOT NULL, `remaining_seconds` INTEGER NOT NULL, `reset_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`user_no`, `media_code`))"
    }
}
