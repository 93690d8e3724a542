/*
 * Declares a lookup, an insert-or-replace and an expiry delete for quota rows keyed by user and
 * media.
 */
package unnamed

/** Room DAO of live_preview_quota. */
abstract class PreviewQuotaDao {
    abstract fun queryEntry(userNo: Long, mediaCode: String): LivePreviewQuotaEntity?
    abstract fun upsert(entity: LivePreviewQuotaEntity)
    abstract fun deleteExpired(now: Long): Int
}
