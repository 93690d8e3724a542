/*
 * Implements the quota DAO with hand-written SQL on a RoomDatabase: a single-row query mapped
 * column by column, an INSERT OR REPLACE, and a delete of expired rows. Each call first checks
 * that it is not inside a suspending transaction.
 */
package unnamed

import androidx.room.RoomDatabase

/** PreviewQuotaDao on androidx.room: the live_preview_quota queries. */
class PreviewQuotaDao_Impl(private val db: RoomDatabase) : PreviewQuotaDao() {
    override fun queryEntry(userNo: Long, mediaCode: String): LivePreviewQuotaEntity? {
        db.assertNotSuspendingTransaction()
        // LIMIT 1 returns at most one row; when there is no row the method returns null.
        db.query("SELECT * FROM live_preview_quota WHERE user_no = ? AND media_code = ? LIMIT 1", arrayOf<Any?>(userNo, mediaCode)).use { c ->
            if (!c.moveToFirst()) return null
            // Looks columns up by name and throws if a column is missing.
            fun col(name: String) = c.getColumnIndexOrThrow(name)
            return LivePreviewQuotaEntity(c.getLong(col("user_no")), c.getString(col("media_code")), c.getInt(col("total_quota_seconds")),
                c.getInt(col("remaining_seconds")), c.getLong(col("reset_at")), c.getLong(col("created_at")), c.getLong(col("updated_at")))
        }
    }

    override fun upsert(entity: LivePreviewQuotaEntity) {
        db.assertNotSuspendingTransaction()
        db.runInTransaction {
            db.compileStatement("INSERT OR REPLACE INTO `live_preview_quota` (`user_no`,`media_code`,`total_quota_seconds`,`remaining_seconds`,`reset_at`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?)").use { s ->
                s.bindLong(1, entity.userNo); s.bindString(2, entity.mediaCode)
                // Int quota fields are widened to Long for bindLong.
                s.bindLong(3, entity.totalQuotaSeconds.toLong()); s.bindLong(4, entity.remainingSeconds.toLong())
                s.bindLong(5, entity.resetAt); s.bindLong(6, entity.createdAt); s.bindLong(7, entity.updatedAt)
                s.executeInsert()
            }
        }
    }

    override fun deleteExpired(now: Long): Int {
        db.assertNotSuspendingTransaction()
        // Returns the number of rows deleted; reset_at equal to now counts as expired, so now=1000
        // removes a row with reset_at 1000.
        return db.runInTransaction<Int> {
            db.compileStatement("DELETE FROM live_preview_quota WHERE reset_at <= ?").use { s -> s.bindLong(1, now); s.executeUpdateDelete() }
        }
    }
}
