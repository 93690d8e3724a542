package unnamed

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ralromex.player.core.data.preview.database.LivePreviewDatabase_Impl

/** Schema (version 1) of LivePreviewDatabase for RoomOpenHelper. */
internal class LivePreviewOpenDelegate(private val database: LivePreviewDatabase_Impl) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `live_preview_quota` (`user_no` INTEGER NOT NULL, `media_code` TEXT NOT NULL, `total_quota_seconds` INTEGER NOT NULL, `remaining_seconds` INTEGER NOT NULL, `reset_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`user_no`, `media_code`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `live_preview_quota`")

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) = database.onOpened(db)

    companion object {
        const val IDENTITY_HASH = "live_preview_quota:1"
    }
}
