/*
 * Runs the download tables' SQL straight against a Room database: reads open cursors and map
 * columns by name, while writes compile statements and bind arguments by position. Each public
 * query first asserts it is not inside a suspending transaction, and each update and the rating
 * insert runs in its own transaction. A rating spans three tables, with its content and text rows
 * linked by the rating's generated id and ordered by a sequence column. Every media lookup goes
 * through one mapper that turns a download_media row into Media2.
 */
package unnamed

import androidx.room.RoomDatabase

/** HttpDataSourceImpl on androidx.room: the download tables' queries; a rating is stored with its contents and texts. */
class HttpDataSourceImpl_Impl(private val db: RoomDatabase) : HttpDataSourceImpl() {
    /**
     * Exposes the same database passed in, so callers can run their own work on it.
     */
    override val database: RoomDatabase get() = db

    /**
     * Counts the user's download_media rows whose state is 0 or 1; if the cursor has no row, the
     * result is 0.
     */
    override fun countProgressing(userNo: Long): Int {
        db.assertNotSuspendingTransaction()
        db.query("SELECT COUNT(*) FROM download_media WHERE user_no = ? AND (state = 0 OR state = 1)", arrayOf<Any?>(userNo)).use { c ->
            return if (c.moveToFirst()) c.getInt(0) else 0
        }
    }

    /**
     * Sets the playing position only on the row matching both user and media code.
     */
    override fun updatePlayingPosition(userNo: Long, mediaCode: String, playingPosition: Long) {
        update("UPDATE download_media SET playing_position = ? WHERE user_no = ? AND media_code = ?", playingPosition, userNo, mediaCode)
    }

    override fun resetQueueOrder(userNo: Long) {
        // Copies each row's queued_at into queue_order for all of the user's downloads, so the
        // queue falls back to queueing time.
        update("UPDATE download_media SET queue_order = queued_at WHERE user_no = ?", userNo)
    }

    /**
     * Returns the number of subtitle rows removed, 0 when the media had none.
     */
    override fun deleteSubtitles(mediaId: Long): Int = update("DELETE FROM download_subtitle WHERE media_id = ?", mediaId)

    override fun deleteRatings(mediaId: Long): Int = update("DELETE FROM download_rating WHERE media_id = ?", mediaId)

    /**
     * Writes the rating, then its contents and texts, in one transaction, so a failure partway
     * stores none of them; returns the rating's new row id.
     */
    override fun insertRating(rating: Rating): Long {
        db.assertNotSuspendingTransaction()
        return db.runInTransaction<Long> {
            // The rating row goes in first because each content and text row needs its generated
            // id as rating_id.
            val id = insert("INSERT INTO `download_rating` (`code`,`name`,`start_position`,`duration`,`media_id`) VALUES (?,?,?,?,?)",
                rating.code, rating.name, rating.startPosition, rating.duration, rating.mediaId)
            // Only RatingContent2 entries are written, numbered from 0 among those; e.g. the
            // second one written gets sequence 1.
            for ((i, content) in rating.contents.filterIsInstance<RatingContent2>().withIndex()) {
                insert("INSERT INTO `download_rating_content` (`sequence`,`code`,`level`,`rating_id`) VALUES (?,?,?,?)", i, content.code, content.level, id)
            }
            // Texts are numbered the same way, counting only the RatingText2 entries.
            for ((i, text) in rating.texts.filterIsInstance<RatingText2>().withIndex()) {
                insert("INSERT INTO `download_rating_text` (`sequence`,`content`,`is_primary`,`rating_id`) VALUES (?,?,?,?)", i, text.content, text.isPrimary, id)
            }
            // The transaction yields the rating id from the first insert.
            id
        }
    }

    /**
     * Reads the media's first rating, or null if it has none, then fills in its contents and texts
     * from their own tables.
     */
    override fun findRating(mediaId: Long): Rating? {
        db.assertNotSuspendingTransaction()
        // The early return inside use still closes the cursor before null comes back.
        val rating = db.query("SELECT * FROM download_rating WHERE media_id = ? LIMIT 1", arrayOf<Any?>(mediaId)).use { c ->
            if (!c.moveToFirst()) return null
            fun col(name: String) = c.getColumnIndexOrThrow(name)
            Rating(c.getLong(col("id")), c.getString(col("code")), c.getString(col("name")), c.getLong(col("start_position")),
                c.getLong(col("duration")), c.getLong(col("media_id")))
        }
        // Each step of the sequence moves the cursor one row, and toList runs it all before use
        // closes the cursor; sorting by sequence restores the insert order.
        rating.contents = db.query("SELECT * FROM download_rating_content WHERE rating_id = ? ORDER BY sequence ASC", arrayOf<Any?>(rating.id)).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                RatingContent2(it.getLong(it.getColumnIndexOrThrow("id")), it.getString(it.getColumnIndexOrThrow("code")),
                    it.getString(it.getColumnIndexOrThrow("level")), rating.id, it.getInt(it.getColumnIndexOrThrow("sequence")))
            }.toList()
        }
        // is_primary is stored as an integer, and any nonzero value reads back as true.
        rating.texts = db.query("SELECT * FROM download_rating_text WHERE rating_id = ? ORDER BY sequence ASC", arrayOf<Any?>(rating.id)).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                RatingText2(it.getLong(it.getColumnIndexOrThrow("id")), it.getInt(it.getColumnIndexOrThrow("sequence")),
                    it.getString(it.getColumnIndexOrThrow("content")), it.getInt(it.getColumnIndexOrThrow("is_primary")) != 0, rating.id)
            }.toList()
        }
        return rating
    }

    /**
     * Looks up a single download by its row id.
     */
    override fun findMedia(mediaId: Long): Media2? = queryMedia("SELECT * FROM download_media WHERE id = ? LIMIT 1", mediaId)

    // The download by user and media code, as MediaDownloadQuery's branch 1 reads it (the earliest one).
    override fun findCachedMedia(userNo: Long, mediaCode: String): Media2? = queryMedia(MEDIA_BY_CODE, userNo, mediaCode)

    /**
     * Runs the same query as findCachedMedia, so both return the same row.
     */
    override fun findSearchMedia(userNo: Long, mediaCode: String): Media2? = queryMedia(MEDIA_BY_CODE, userNo, mediaCode)

    /**
     * Shared mapper: null when there is no row, otherwise Media2 built from the first row by
     * column name; a missing column throws.
     */
    private fun queryMedia(sql: String, vararg args: Any?): Media2? {
        db.assertNotSuspendingTransaction()
        db.query(sql, arrayOf(*args)).use { c ->
            if (!c.moveToFirst()) return null
            // Null text columns become empty strings, so Media2 gets no null text here apart from
            // failReason.
            fun str(name: String) = c.getString(c.getColumnIndexOrThrow(name)) ?: ""
            // Integer columns are read as Long; flag columns are true when nonzero, e.g.
            // has_multi_audios 1 gives true.
            fun long(name: String) = c.getLong(c.getColumnIndexOrThrow(name))
            return Media2(long("user_no"), str("media_code"), str("download_id"), MediaState.fromCode(long("state").toInt()), str("media_type"),
                str("content_name"), long("sequence").toInt(), long("duration"), str("content_grade_code"), str("program_grade_code"),
                str("program_code"), str("program_name"), str("channel_code"), str("channel_name"), str("category_code"), str("category_name"),
                str("audio_code"), str("quality_code"), str("broadcast_date"), long("total_size"), str("content_url"), long("has_multi_audios") != 0L,
                str("content_poster_image"), str("program_poster_image"), str("drm_type"), str("drm_license_url"), str("drm_header_key"),
                str("drm_header_value"), str("watermark_key"), str("watermark_data"), str("prod_id"), str("auth_type"), str("charge_type"),
                long("expires_on"), long("playing_position"), long("created_at"), long("updated_at"), long("queued_at"), long("queue_order"),
                long("is_migrated") != 0L).apply {
                // These values are set after construction because the constructor does not take
                // them.
                mediaId = long("id")
                downloadResolution = long("download_resolution").toInt()
                localContentPosterImage = str("local_content_poster_image")
                localProgramPosterImage = str("local_program_poster_image")
                startedAt = long("started_at")
                completedAt = long("completed_at")
                // fail_reason is read without the empty-string fallback, so it stays null when the
                // column is null.
                failReason = c.getString(c.getColumnIndexOrThrow("fail_reason"))
                useExternalSubtitles = long("use_external_subtitles") != 0L
            }
        }
    }

    /**
     * Binds each argument to its 1-based placeholder by type: null, String, Boolean as 1 or 0,
     * anything else cast to Number and bound as a long; e.g. (5L, "A") binds 5 first and A second.
     */
    private fun bindAll(s: androidx.sqlite.db.SupportSQLiteStatement, args: Array<out Any?>) = args.forEachIndexed { i, v ->
        when (v) {
            null -> s.bindNull(i + 1)
            is String -> s.bindString(i + 1, v)
            is Boolean -> s.bindLong(i + 1, if (v) 1 else 0)
            else -> s.bindLong(i + 1, (v as Number).toLong())
        }
    }

    /**
     * Compiles, binds and runs one insert and returns the new row id; it opens no transaction, so
     * insertRating wraps its calls in one.
     */
    private fun insert(sql: String, vararg args: Any?): Long = db.compileStatement(sql).use { s -> bindAll(s, args); s.executeInsert() }

    /**
     * Runs one UPDATE or DELETE in its own transaction and returns the count of rows it changed.
     */
    private fun update(sql: String, vararg args: Any?): Int {
        db.assertNotSuspendingTransaction()
        return db.runInTransaction<Int> { db.compileStatement(sql).use { s -> bindAll(s, args); s.executeUpdateDelete() } }
    }

    private companion object {
        /**
         * Picks the earliest-created download of a user's media code: sorted by created_at
         * ascending, one row at most.
         */
        const val MEDIA_BY_CODE = "SELECT *\nFROM download_media\nWHERE user_no = ?\n  AND media_code = ?\nORDER BY created_at ASC\nLIMIT 1"
    }
}
