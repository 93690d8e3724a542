package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** DownloadDatabase's step from schema 1 to 2: download_media gains use_external_subtitles (off for stored rows). */
class AutoMigrationImpl(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) =
        connection.execSQL("ALTER TABLE `download_media` ADD COLUMN `use_external_subtitles` INTEGER NOT NULL DEFAULT 0")
}
