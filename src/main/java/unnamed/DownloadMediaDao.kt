/*
 * Maps DownloadMedia objects to and from rows of download_media. Some lookups go to the DAO's own
 * queries, and the rest run hand-written SQL on the DAO's Room database. Reads go through query,
 * which walks a cursor and rebuilds each row by column name. Writes go through upsert or execute,
 * each run inside a transaction, and bind binds their arguments by position. columns fixes one
 * column order, which upsert and update both use, so the generated column names and the bound
 * values line up.
 */
package unnamed

/** The stored download media rows over the download DAO's database (table download_media). */
class DownloadMediaDao(private val dao: HttpDataSourceImpl) : DownloadMediaRepository {
    /**
     * The getter reads dao.database on every access, so nothing is cached in this class.
     */
    private val db: androidx.room.RoomDatabase get() = dao.database

    override fun countProgressing(userNo: Long): Int = dao.countProgressing(userNo)

    override fun findById(mediaId: Long): DownloadMedia? = dao.findMedia(mediaId)

    /**
     * Returns null when no row has this download_id, and LIMIT 1 keeps a single row.
     */
    override fun findByDownloadId(downloadId: String): DownloadMedia? =
        query("SELECT * FROM download_media WHERE download_id = ? LIMIT 1", downloadId).firstOrNull()

    /**
     * Gives the same result as findByDownloadId, because both interface methods run one query.
     */
    override fun loadByDownloadId(downloadId: String): DownloadMedia? = findByDownloadId(downloadId)

    override fun findMedia(userNo: Long, mediaCode: String): DownloadMedia? = dao.findSearchMedia(userNo, mediaCode)

    override fun findMediaForRemoval(userNo: Long, mediaCode: String): DownloadMedia? = dao.findSearchMedia(userNo, mediaCode)

    /**
     * When several rows are DOWNLOADING, the one with the lowest queue_order is returned. The
     * result is null when there are none.
     */
    override fun findProgressingMedia(userNo: Long): DownloadMedia? =
        query("SELECT * FROM download_media WHERE user_no = ? AND state = ? ORDER BY queue_order ASC LIMIT 1",
            userNo, MediaState.DOWNLOADING.value).firstOrNull()

    /**
     * Works like findProgressingMedia but for QUEUED rows. For example, rows with queue_order 3
     * and 5 return the row with 3.
     */
    override fun findNextQueuedMedia(userNo: Long): DownloadMedia? =
        query("SELECT * FROM download_media WHERE user_no = ? AND state = ? ORDER BY queue_order ASC LIMIT 1",
            userNo, MediaState.QUEUED.value).firstOrNull()

    /** Every download of the user, newest first. */
    fun findUserMedia(userNo: Long): List<DownloadMedia> =
        query("SELECT * FROM download_media WHERE user_no = ? ORDER BY created_at DESC", userNo)

    /**
     * Sorts by completed_at descending, so the most recent completion comes first.
     */
    override fun findCompletedMedia(userNo: Long): List<DownloadMedia> =
        query("SELECT * FROM download_media WHERE user_no = ? AND state = ? ORDER BY completed_at DESC", userNo, MediaState.COMPLETED.value)

    /** A download cut off while running (the app was stopped) waits in the queue again. */
    override fun resetProgressing(userNo: Long) {
        // The arguments follow the placeholders: the new state QUEUED, then the user, then
        // DOWNLOADING as the state to match. Rows of other users or in other states are left
        // unchanged.
        execute("UPDATE download_media SET state = ? WHERE user_no = ? AND state = ?", MediaState.QUEUED.value, userNo, MediaState.DOWNLOADING.value)
    }

    /**
     * When mediaId is above 0, the id column is put first, so INSERT OR REPLACE writes the row
     * with that id. Otherwise SQLite assigns the id. For example, mediaId 7 binds 7, userNo, and
     * so on, while mediaId 0 starts at userNo. The new id is written back to media.mediaId so that
     * later update calls hit the same row.
     */
    override fun upsert(media: DownloadMedia): Long {
        val values = columns(media)
        val names = (if (media.mediaId > 0) listOf("id") else emptyList()) + values.keys
        val args = (if (media.mediaId > 0) listOf<Any?>(media.mediaId) else emptyList()) + values.values
        val sql = "INSERT OR REPLACE INTO `download_media` (" + names.joinToString(",") { "`$it`" } + ") VALUES (" +
            names.joinToString(",") { "?" } + ")"
        // Room throws here when the call comes from inside a suspending transaction. query and
        // execute make the same check.
        db.assertNotSuspendingTransaction()
        // runInTransaction commits only when the block completes. executeInsert's row id becomes
        // the result.
        val id = db.runInTransaction<Long> { db.compileStatement(sql).use { s -> bind(s, args); s.executeInsert() } }
        media.mediaId = id
        return id
    }

    /**
     * Sets every column in map order and binds mediaId last, for the trailing WHERE id = ?. When
     * no row has that id, nothing changes.
     */
    override fun update(media: DownloadMedia) {
        val values = columns(media)
        execute("UPDATE download_media SET " + values.keys.joinToString(",") { "`$it` = ?" } + " WHERE id = ?",
            *(values.values.toList() + media.mediaId).toTypedArray())
    }

    override fun deleteByDownloadId(downloadId: String) {
        execute("DELETE FROM download_media WHERE download_id = ?", downloadId)
    }

    /**
     * A LinkedHashMap iterates in insertion order, so keys and values come out in step for both
     * upsert and update. id is not a key here; upsert adds it itself.
     */
    private fun columns(m: DownloadMedia): LinkedHashMap<String, Any?> = linkedMapOf(
        "user_no" to m.userNo, "media_code" to m.mediaCode, "download_id" to m.downloadId, "state" to m.state.value,
        "media_type" to m.mediaType, "content_name" to m.contentName, "sequence" to m.sequence, "duration" to m.duration,
        "content_grade_code" to m.contentGradeCode, "program_grade_code" to m.programGradeCode, "program_code" to m.programCode,
        "program_name" to m.programName, "channel_code" to m.channelCode, "channel_name" to m.channelName,
        "category_code" to m.categoryCode, "category_name" to m.categoryName, "audio_code" to m.audioCode,
        "quality_code" to m.qualityCode, "broadcast_date" to m.broadcastDate, "total_size" to m.totalSize,
        "download_resolution" to m.downloadResolution, "content_url" to m.contentUrl, "has_multi_audios" to m.hasMultiAudios,
        "content_poster_image" to m.contentPosterImage, "program_poster_image" to m.programPosterImage,
        "local_content_poster_image" to m.localContentPosterImage, "local_program_poster_image" to m.localProgramPosterImage,
        "drm_type" to m.drmType, "drm_license_url" to m.drmLicenseUrl, "drm_header_key" to m.drmHeaderKey,
        "drm_header_value" to m.drmHeaderValue, "watermark_key" to m.watermarkKey, "watermark_data" to m.watermarkData,
        "prod_id" to m.prodId, "auth_type" to m.authType, "charge_type" to m.chargeType, "expires_on" to m.expiresOn,
        "playing_position" to m.playingPosition, "created_at" to m.createdAt, "updated_at" to m.updatedAt,
        "queued_at" to m.queuedAt, "queue_order" to m.queuedOrder, "started_at" to m.startedAt, "completed_at" to m.completedAt,
        "fail_reason" to m.failReason, "is_migrated" to m.isMigrated, "use_external_subtitles" to m.useExternalSubtitles,
    )

    /**
     * The single-row lookups turn an empty result into null with firstOrNull. use closes the
     * cursor even when mapping a row throws.
     */
    private fun query(sql: String, vararg args: Any?): List<DownloadMedia> {
        db.assertNotSuspendingTransaction()
        return db.query(sql, arrayOf(*args)).use { c ->
            val rows = ArrayList<DownloadMedia>()
            // A NULL text column reads as "". An unknown column name makes getColumnIndexOrThrow
            // throw.
            fun str(name: String) = c.getString(c.getColumnIndexOrThrow(name)) ?: ""
            fun long(name: String) = c.getLong(c.getColumnIndexOrThrow(name))
            while (c.moveToNext()) {
                // state is rebuilt from its stored integer with MediaState.fromCode. Booleans are
                // stored as 0 or 1 and read back with != 0. Fields that are not constructor
                // parameters are set in apply.
                rows += DownloadMedia(long("user_no"), str("media_code"), str("download_id"), MediaState.fromCode(long("state").toInt()),
                    str("media_type"), str("content_name"), long("sequence").toInt(), long("duration"), str("content_grade_code"),
                    str("program_grade_code"), str("program_code"), str("program_name"), str("channel_code"), str("channel_name"),
                    str("category_code"), str("category_name"), str("audio_code"), str("quality_code"), str("broadcast_date"),
                    long("total_size"), str("content_url"), long("has_multi_audios") != 0L, str("content_poster_image"),
                    str("program_poster_image"), str("drm_type"), str("drm_license_url"), str("drm_header_key"), str("drm_header_value"),
                    str("watermark_key"), str("watermark_data"), str("prod_id"), str("auth_type"), str("charge_type"), long("expires_on"),
                    long("playing_position"), long("created_at"), long("updated_at"), long("queued_at"), long("queue_order"),
                    long("is_migrated") != 0L).apply {
                    mediaId = long("id")
                    downloadResolution = long("download_resolution").toInt()
                    localContentPosterImage = str("local_content_poster_image")
                    localProgramPosterImage = str("local_program_poster_image")
                    startedAt = long("started_at")
                    completedAt = long("completed_at")
                    // getString is used directly instead of str, so a NULL fail_reason stays null
                    // instead of becoming "".
                    failReason = c.getString(c.getColumnIndexOrThrow("fail_reason"))
                    useExternalSubtitles = long("use_external_subtitles") != 0L
                }
            }
            rows
        }
    }

    /**
     * Runs every UPDATE and DELETE in this class inside a transaction. The count of changed rows
     * is discarded.
     */
    private fun execute(sql: String, vararg args: Any?) {
        db.assertNotSuspendingTransaction()
        db.runInTransaction { db.compileStatement(sql).use { s -> bind(s, args.toList()); s.executeUpdateDelete() } }
    }

    /**
     * SQLite parameters start at 1, hence i + 1. true and false bind as 1 and 0, matching how
     * query reads them. Any other non-null value must be a Number, or the cast throws. For
     * example, ("x", true, 5L) binds 1="x", 2=1, 3=5.
     */
    private fun bind(s: androidx.sqlite.db.SupportSQLiteStatement, args: List<Any?>) = args.forEachIndexed { i, v ->
        when (v) {
            null -> s.bindNull(i + 1)
            is String -> s.bindString(i + 1, v)
            is Boolean -> s.bindLong(i + 1, if (v) 1 else 0)
            else -> s.bindLong(i + 1, (v as Number).toLong())
        }
    }
}
