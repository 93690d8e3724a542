/*
 * Room open delegate for the download database. TABLES maps each table name to its CREATE
 * statement and drives creating, dropping and validating the tables. onOpen starts Room's
 * invalidation tracking on the connection. onValidateSchema checks that each table's column names
 * match the ones written in its CREATE statement. Version 2 is passed along with the same hash
 * given as both the identity hash and the legacy hash.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.ralromex.player.core.data.download.database.DownloadDatabase_Impl

/** Schema (version 2) of DownloadDatabase: creates, drops and checks its five tables. */
internal class DownloadDatabaseOpenDelegate(private val database: DownloadDatabase_Impl) :
    RoomOpenDelegate(2, IDENTITY_HASH, IDENTITY_HASH) {
    /**
     * The CREATE statements run in map order. IF NOT EXISTS means a rerun leaves existing tables
     * alone.
     */
    override fun createAllTables(connection: SQLiteConnection) = TABLES.values.forEach { connection.execSQL(it) }

    /**
     * The drop list comes from the map's keys, so any table added to TABLES is also dropped.
     */
    override fun dropAllTables(connection: SQLiteConnection) = TABLES.keys.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }

    override fun onCreate(connection: SQLiteConnection) {}

    /**
     * This must run on each open so that the invalidation tracker sees changes to these tables.
     */
    override fun onOpen(connection: SQLiteConnection) = database.initInvalidationTracker(connection)

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        for ((table, sql) in TABLES) {
            // The regex takes each backticked name followed by INTEGER or TEXT. For example,
            // `user_no` INTEGER NOT NULL yields user_no, and `id` matches too. Table names are
            // followed by "(", so they never match.
            val expected = Regex("`(\\w+)` (INTEGER|TEXT)").findAll(sql).map { it.groupValues[1] }.toSet()
            val found = TableInfo.read(connection, table).columns.keys
            // Only names are compared, not types, nullability or keys. An added, missing or
            // renamed column fails, and the message shows both sets.
            if (found != expected) return ValidationResult(false, "$table: expected columns $expected, found $found")
        }
        return ValidationResult(true, null)
    }

    companion object {
        const val IDENTITY_HASH = "download_media+subtitle+rating:2"
        private const val T = " TEXT NOT NULL"
        private const val I = " INTEGER NOT NULL"
        /**
         * Each spec is split at its first space. For example, "user_no INTEGER NOT NULL" becomes
         * `user_no` INTEGER NOT NULL, so a column name must hold no space.
         */
        private fun cols(vararg c: String) = c.joinToString(", ") { it.substringBefore(' ').let { n -> "`$n`" } + " " + it.substringAfter(' ') }
        /**
         * linkedMapOf keeps insertion order, so the tables are created and validated in the order
         * listed.
         */
        val TABLES = linkedMapOf(
            "download_media" to "CREATE TABLE IF NOT EXISTS `download_media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + cols(
                "user_no$I", "media_code$T", "download_id$T", "state$I", "media_type$T", "content_name$T", "sequence$I", "duration$I",
                "content_grade_code$T", "program_grade_code$T", "program_code$T", "program_name$T", "channel_code$T", "channel_name$T",
                "category_code$T", "category_name$T", "audio_code$T", "quality_code$T", "broadcast_date$T", "total_size$I",
                "download_resolution$I", "content_url$T", "has_multi_audios$I", "content_poster_image$T", "program_poster_image$T",
                "local_content_poster_image$T", "local_program_poster_image$T", "drm_type$T", "drm_license_url$T", "drm_header_key$T",
                "drm_header_value$T", "watermark_key$T", "watermark_data$T", "prod_id$T", "auth_type$T", "charge_type$T", "expires_on$I",
                "playing_position$I", "created_at$I", "updated_at$I", "queued_at$I", "queue_order$I", "started_at$I", "completed_at$I",
                "fail_reason TEXT", "is_migrated$I", "use_external_subtitles$I") + ")",
            "download_subtitle" to "CREATE TABLE IF NOT EXISTS `download_subtitle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                cols("code$T", "name$T", "url$T", "is_selected$I", "track_no INTEGER", "media_id$I") + ")",
            "download_rating" to "CREATE TABLE IF NOT EXISTS `download_rating` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                cols("code$T", "name$T", "start_position$I", "duration$I", "media_id$I") + ")",
            "download_rating_content" to "CREATE TABLE IF NOT EXISTS `download_rating_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                cols("sequence$I", "code$T", "level$T", "rating_id$I") + ")",
            "download_rating_text" to "CREATE TABLE IF NOT EXISTS `download_rating_text` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                cols("sequence$I", "content$T", "is_primary$I", "rating_id$I") + ")",
        )
    }
}
