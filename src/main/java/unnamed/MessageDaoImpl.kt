/*
 * Stores chat messages in the "sendbird_message_table" SQLite table and reads them back. On the
 * write path, toContentValues flattens a message into column values. The upsert methods then try
 * an update and fall back to an insert, inside DbTransactions.runInTransaction. On the read path,
 * a query is built, the cursor is walked, and readMessage turns each row into a message. Writes
 * use the writable handle from BaseDao and reads use the readable one, each cast to SQLiteDatabase
 * at the point of use. The MessageDao overrides delegate to upsert, upsertAll and queryMessages.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.util.Log
import java.io.IOException

/**
 * Both handles go to BaseDao unchanged, and every use in this class casts them to SQLiteDatabase,
 * so a handle of any other type fails with ClassCastException on the first call that touches it.
 */
class MessageDaoImpl(writable: Any?, readable: Any?) : BaseDao(writable, readable), MessageDao {

    /**
     * An empty list returns false at once and opens no transaction. Otherwise each message is
     * matched by channel URL and message id, updated if found and inserted if not, and the
     * transaction block yields true only when every per-message value is positive.
     */
    fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) return false
        Logger.devTagged(Logger5.DB, ">> MessageDaoImpl::upsertAll() count: ${messages.size}")
        return DbTransactions.runInTransaction(writableDb as SQLiteDatabase) {
            // Each entry is either the count of updated rows or the row id returned by the insert.
            // insertWithOnConflict returns -1 on failure, which makes the final check false.
            // Example: one update matching 1 row and one insert returning id 57 give [1, 57] and
            // true.
            val rowIds = messages.map { message ->
                val values = toContentValues(message)
                // With CONFLICT_REPLACE, an update that clashes with a unique constraint replaces
                // the clashing row instead of aborting.
                val updatedRows = (writableDb as SQLiteDatabase).updateWithOnConflict(
                    "sendbird_message_table",
                    values,
                    "channel_url = ? AND message_id = ?",
                    arrayOf(channelUrl, message.messageId.toString()),
                    SQLiteDatabase.CONFLICT_REPLACE
                )
                // Zero matched rows means this channel has no stored row for the message id yet,
                // so the message is inserted as a new row.
                if (updatedRows < 1) {
                    (writableDb as SQLiteDatabase).insertWithOnConflict(
                        "sendbird_message_table",
                        null,
                        values,
                        SQLiteDatabase.CONFLICT_REPLACE
                    )
                } else {
                    updatedRows.toLong()
                }
            }
            rowIds.all { it > 0 }
        }
    }

    /**
     * Deletes this channel's row whose request_id matches and whose sending_status is anything but
     * SUCCEEDED, so a row already marked as sent is kept. Returns true when at least one row was
     * removed.
     */
    fun deleteSentMessage(channelUrl: String, message: BaseMessage): Boolean {
        val deleted = (writableDb as SQLiteDatabase).delete(
            "sendbird_message_table",
            "channel_url = ? AND request_id = ? AND NOT sending_status = ?",
            arrayOf(
                channelUrl,
                message.requestId,
                SendStatus.SUCCEEDED.value
            )
        )
        return deleted >= 1
    }

    /**
     * Builds a status filter, narrowed to one channel when channelUrl is non-null. Placeholders
     * and args are appended in the same order. Example: PENDING with "c1" gives "sending_status =
     * ? AND channel_url = ?" and args [PENDING.value, "c1"].
     */
    fun buildStatusQuery(channelUrl: String?, status: SendStatus): QueryHolder {
        val query = QueryHolder(SQLiteQueryBuilder().apply {
            tables = "sendbird_message_table"
        })
        query.builder.appendWhere("sending_status = ?")
        query.args.add(status.value)

        channelUrl?.let {
            // appendWhere joins fragments with no separator, so the AND has to be added explicitly
            // between the two conditions.
            query.builder.appendWhere(" AND ")
            query.builder.appendWhere("channel_url = ?")
            query.args.add(channelUrl)
        }

        return query
    }

    /**
     * Runs the builder's own WHERE text with selectionArgs, with no grouping, an optional order
     * and no limit. Returns every row that readMessage turns into a message. Rows that decode to
     * null are dropped, and a null cursor gives an empty list.
     */
    fun queryMessages(builder: SQLiteQueryBuilder, selectionArgs: Array<String>, order: String? = null): ArrayList<BaseMessage> {
        Logger.devTagged(Logger5.DB, "loadMessage(), query builder: ${builder}, order: ${order}, limit: -1")
        val result: ArrayList<BaseMessage> = ArrayList<BaseMessage>()
        builder.query(
            readableDb as SQLiteDatabase,
            Projections.messageColumns,
            null, selectionArgs, null, null, order, null
        )?.use { cursor ->
            if (!cursor.isAfterLast) cursor.moveToFirst()
            // The loop runs until the cursor passes the last row. The moveToFirst above puts the
            // cursor on the first row when the result is non-empty; for an empty result
            // isAfterLast is already true.
            while (!cursor.isAfterLast) {
                readMessage(cursor)?.let {
                    result.add(it)
                }
                cursor.moveToNext()
            }
        }
        Logger.devTagged(Logger5.DB, "++ total fetched message size=${result.size}")
        return result
    }

    /**
     * Overwrites the stored row only when its updated_at is not newer than the incoming one, so an
     * older copy never replaces a newer one. Example: stored 200, incoming 150 matches nothing and
     * returns 0. CONFLICT_IGNORE skips a row that would break a constraint instead of failing, and
     * the result is the number of rows changed.
     */
    fun updateMessage(channelUrl: String, message: BaseMessage): Long {
        val values = toContentValues(message)
        val whereClause = "channel_url = ? AND updated_at <= ? AND message_id = ?"
        val whereArgs = arrayOf(channelUrl, message.updatedAt.toString(), message.messageId.toString())
        return (writableDb as SQLiteDatabase).updateWithOnConflict(
            "sendbird_message_table",
            values,
            whereClause,
            whereArgs,
            SQLiteDatabase.CONFLICT_IGNORE
        ).toLong()
    }

    /**
     * Single-message form of the upsertAll step. It returns the updated row count when a row
     * matched, otherwise the insert's row id, which is -1 if the insert failed.
     */
    fun upsert(channelUrl: String, message: BaseMessage): Long {
        Logger.devTagged(
            Logger5.DB,
            ">> MessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]"
        )
        val values = toContentValues(message)
        return DbTransactions.runInTransaction(writableDb as SQLiteDatabase) {
                val updatedRowId = (writableDb as SQLiteDatabase).updateWithOnConflict(
                    "sendbird_message_table",
                    values,
                    "channel_url = ? AND message_id = ?",
                    arrayOf(
                        channelUrl,
                        message.messageId.toString()
                    ),
                    SQLiteDatabase.CONFLICT_REPLACE
                )
                if (updatedRowId < 1) {
                    (writableDb as SQLiteDatabase).insertWithOnConflict(
                        "sendbird_message_table",
                        null,
                        values,
                        SQLiteDatabase.CONFLICT_REPLACE
                    )
                } else {
                    updatedRowId.toLong()
                }
            }
    }

    /**
     * Expose the BaseDao handles unchanged to satisfy the MessageDao interface.
     */
    override val writableDatabase: Any? get() = writableDb
    override val readableDatabase: Any? get() = readableDb

    override fun putMessage(channelUrl: String, message: BaseMessage): Long = upsert(channelUrl, message)

    /**
     * Entries that are not BaseMessage are dropped before the upsert, so a list with nothing left
     * after filtering returns false.
     */
    override fun putMessages(channelUrl: String, messages: List<*>): Boolean = upsertAll(channelUrl, messages.filterIsInstance<BaseMessage>())

    /**
     * Looks up one message by channel and id through queryMessages and returns the first decodable
     * row, or null when nothing matches or the row decodes to null.
     */
    override fun getMessage(messageId: Long, channelUrl: String): BaseMessage? = queryMessages(
        SQLiteQueryBuilder().apply { tables = "sendbird_message_table"; appendWhere("channel_url = ? AND message_id = ?") },
        arrayOf(channelUrl, messageId.toString())
    ).firstOrNull()

    /**
     * Removes every row in the table, across all channels.
     */
    override fun clear() {
        Logger.devTagged(Logger5.DB, ">> MessageDaoImpl::clear()")
        (writableDb as SQLiteDatabase).delete("sendbird_message_table", null, null)
    }

    /**
     * The row decoders live in the companion object, so they need only a cursor and the shared
     * singletons they call, not a DAO instance.
     */
    companion object {

        /**
         * Decodes a row with the same branch rules as readMessage below.
         */
        fun readMessage__(cursor: Cursor): BaseMessage? {
            with(cursor) {
                // serialized_data must be in the projection, because getColumnIndexOrThrow throws
                // IllegalArgumentException when the column is absent.
                val serializedData = getBlob(getColumnIndexOrThrow("serialized_data"))
                // The branch is chosen by comparing the KClass of BaseMessage itself with each
                // listed class in order, not by anything in the row.
                when (BaseMessage::class) {
                    ChannelRef::class,
                    ViewModelTarget::class,
                    BaseChannel::class -> {
                        val channel = BitrateUtil.toJsonObject(serializedData)?.let { json ->
                            CoroutineLauncher.getStringValue(json, "channel_type")?.let { type ->
                                val channelType = ChatChannelKind.fromValue(type)
                                SendbirdChatInitializer.impl(false)
                                    .channelFactory
                                    .createChannel(channelType, json)
                            }
                        }
                        if (channel != null) {
                            val oldestSyncedMessageId = getLong(getColumnIndexOrThrow("synced_range_oldest"))
                            val latestSyncedMessageId = getLong(getColumnIndexOrThrow("synced_range_latest"))
                            if (oldestSyncedMessageId > 0 && latestSyncedMessageId > 0) {
                                val isPreviousMessageEnded = getInt(getColumnIndexOrThrow("synced_range_prev_done")) == 1
                                channel.updateSyncedRange {
                                    syncedRange = SyncRange(oldestSyncedMessageId, latestSyncedMessageId, isPreviousMessageEnded)
                                }
                            } else {
                                channel.updateSyncedRange { syncedRange = null }
                            }
                            val rowId: Long? = try {
                                getLong(getColumnIndexOrThrow("rowid"))
                            } catch (e: IllegalStateException) {
                                Logger.dev("Failed to get rowId from cursor: ${Log.getStackTraceString(e)}")
                                null
                            }
                            if (rowId != null) {
                                channel.rowId = rowId
                            }
                            // A channel row yields no message
                            return null
                        }
                    }

                    CompletionValue::class,
                    CoreMessage::class,
                    AdminMessage::class,
                    BaseMessage::class ->
                        return run {
                            CoreManager.readMessage(
                                message = getColumnIndex("message").takeIf { it >= 0 }?.let { index ->
                                    Logger.dev("message column value: ${getString(index)}, isNull: ${isNull(index)}")
                                    if (!isNull(index)) getString(index) else null
                                },
                                customType = getColumnIndex("custom_type").takeIf { it >= 0 }?.let { index ->
                                    if (!isNull(index)) getString(index) else null
                                },
                                serializedData = serializedData
                            )
                        }

                    Session2::class,
                    GuestUser::class,
                    PendingEntry2::class,
                    MemberWithRole::class -> {
                        BitrateUtil.toJsonObject(serializedData)?.let { json ->
                            Session2(SendbirdChatInitializer.impl(true).session, json)
                        }
                    }
                }
                return null
            }
        }

        /**
         * Decodes one cursor row. The channel branch rebuilds a channel from the serialized JSON,
         * restores its synced range and row id, and then returns null. The message branch passes
         * the message text, custom type and serialized bytes to CoreManager.readMessage. The user
         * branch builds a Session2, but the function still returns null.
         */
        fun readMessage(cursor: Cursor): BaseMessage? {
            with(cursor) {
                val serializedData = getBlob(getColumnIndexOrThrow("serialized_data"))
                // The branch is chosen by comparing the KClass of BaseMessage with each listed
                // class in order; the row's own content plays no part in the choice.
                when (BaseMessage::class) {
                    ChannelRef::class,
                    ViewModelTarget::class,
                    BaseChannel::class -> {
                        // Unparseable JSON or a missing channel_type yields a null channel. The
                        // branch then does nothing more, and the function returns the final null.
                        val channel = BitrateUtil.toJsonObject(serializedData)?.let { json ->
                            CoroutineLauncher.getStringValue(json, "channel_type")?.let { stringValue ->
                                val value = ChatChannelKind.fromValue(stringValue)
                                SendbirdChatInitializer.impl(false)
                                    .channelFactory
                                    .createChannel(value, json)
                            }
                        }
                        if (channel != null) {
                            val oldest = getLong(getColumnIndexOrThrow("synced_range_oldest"))
                            val latest = getLong(getColumnIndexOrThrow("synced_range_latest"))
                            // A synced range is restored only when both ends are positive.
                            // Example: oldest 0 with latest 90 clears the range instead of setting
                            // it.
                            if (oldest > 0 && latest > 0) {
                                // Only a stored value of 1 counts as true; 0 or any other value is
                                // false, which matches the 1/0 encoding in toContentValues.
                                val prevDone = getInt(getColumnIndexOrThrow("synced_range_prev_done")) == 1
                                channel.updateSyncedRange {
                                    syncedRange = SyncRange(oldest, latest, prevDone)
                                }
                            } else {
                                channel.updateSyncedRange { syncedRange = null }
                            }
                            // An IllegalStateException while reading rowid is logged, and the
                            // channel's rowId is left unchanged.
                            val rowId: Long? = try {
                                getLong(getColumnIndexOrThrow("rowid"))
                            } catch (e: IllegalStateException) {
                                Logger.dev("Failed to get rowId from cursor: " + Log.getStackTraceString(e))
                                null
                            }
                            if (rowId != null) {
                                channel.rowId = rowId
                            }
                            // A channel row yields no message
                            return null
                        }
                    }

                    CompletionValue::class,
                    CoreMessage::class,
                    AdminMessage::class,
                    BaseMessage::class ->
                        return run {
                            // Both text columns are optional. An absent column (index -1) or a SQL
                            // NULL passes null to CoreManager.readMessage instead of a string.
                            CoreManager.readMessage(
                                message = getColumnIndex("message").takeIf { it >= 0 }?.let { index ->
                                    Logger.dev(
                                        "message column value: ${
                                            getString(
                                                index
                                            )
                                        }, isNull: ${isNull(index)}"
                                    )
                                    if (!isNull(index)) getString(index) else null
                                },
                                customType = getColumnIndex("custom_type").takeIf { it >= 0 }?.let { index ->
                                    if (!isNull(index)) getString(index) else null
                                },
                                serializedData = serializedData
                            )
                        }

                    Session2::class,
                    GuestUser::class,
                    PendingEntry2::class,
                    MemberWithRole::class -> {
                        // The Session2 built here is only the value of this block. Execution
                        // continues past the when, and the function returns null.
                        BitrateUtil.toJsonObject(serializedData)?.let { json ->
                            Session2(SendbirdChatInitializer.impl(true).session, json)
                        }
                    }
                }
                return null
            }
        }
    }

    /**
     * Queries the readable database directly by channel and id and decodes only the first row. An
     * empty result, a null cursor, or a row that decodes to null all give null.
     */
    @Throws(IOException::class)
    fun getMessage2(messageId: Long, channelUrl: String): BaseMessage? {
        Logger.devTagged(Logger5.DB, ">> MessageDaoImpl::getMessage()")
        val args = arrayOf(channelUrl, messageId.toString())
        (readableDb as SQLiteDatabase)
            .query("sendbird_message_table", Projections.messageColumns, "channel_url = ? AND message_id = ?", args, null, null, null)
            ?.use { cursor ->
                if (!cursor.isAfterLast) {
                    cursor.moveToFirst()
                    return readMessage(cursor)
                }
            }
        return null
    }

    /**
     * Loads pending messages from every channel, oldest created first. Passing null to
     * buildStatusQuery leaves out the channel condition.
     */
    fun getAllPendingMessages(): ArrayList<BaseMessage> {
        Logger.devTagged(Logger5.DB, "loadAllPendingMessages")
        return buildStatusQuery(null as String?, SendStatus.PENDING).let { query ->
            queryMessages(query.builder, query.args.toTypedArray(), "created_at ASC")
        }
    }

    /**
     * Flattens a value into column values for the upsert methods. Local helpers cover three row
     * shapes: a channel, a message and a user. The channel shape holds the synced range, JSON
     * bytes and channel type. The message shape holds the indexed columns plus serialized bytes.
     * The user shape holds profile fields, a hash and bytes. The when below picks one shape by
     * comparing BaseMessage::class with each listed class.
     */
    fun toContentValues(message: BaseMessage): ContentValues {
        val values = ContentValues()
        fun readFrom(
            values: ContentValues,
            message: BaseChannel
        ) {
            // A null range writes SQL NULL to all three synced-range columns, so an update also
            // clears any range stored earlier.
            message.updateSyncedRange {
                val range = syncedRange
                if (range == null) {
                    values.putNull("synced_range_oldest")
                    values.putNull("synced_range_latest")
                    values.putNull("synced_range_prev_done")
                } else {
                    values.put("synced_range_oldest", range.oldestMessageId)
                    values.put("synced_range_latest", range.latestMessageId)
                    // The flag is stored as 1 or 0, which readMessage reads back by treating only
                    // 1 as true.
                    values.put("synced_range_prev_done", if (range.isPreviousMessageEnded) 1 else 0)
                }
            }
            values.put(
                "serialized_data",
                BitrateUtil.toBytes(message.toJson(JsonObject()))
            )
            values.put(
                "channel_type",
                message.channelType.value
            )
        }
        fun putMessageColumns(
            values: ContentValues,
            message: BaseMessage
        ) {
            values.put(
                "channel_url",
                message.channelUrl
            )
            values.put(
                "channel_type",
                message.channelType.value
            )
            values.put(
                "message_id",
                message.messageId
            )
            values.put(
                "message",
                message.message
            )
            values.put(
                "request_id",
                message.requestId
            )
            values.put(
                "created_at",
                message.createdAt
            )
            values.put(
                "updated_at",
                message.updatedAt
            )
            values.put(
                "sending_status",
                message.sendingStatus.value
            )
            values.put(
                "notification_message_status",
                message.notificationStatus().value
            )
            values.put(
                "custom_type",
                message.customType
            )
            // A message with no sender, or a sender with no data, stores an empty string as the
            // user id instead of NULL.
            values.put(
                "sender_user_id",
                message.sender?.data?.userId ?: ""
            )
            // The type is derived from the runtime class, with the first matching check winning.
            // CompletionValue stores USER, FileMessage2 stores FILE, AdminMessage stores ADMIN,
            // and any other class stores an empty string.
            values.put(
                "message_type",
                when (message) {
                    is CompletionValue -> MessageTypeCompanion.USER.value
                    is FileMessage2 -> MessageTypeCompanion.FILE.value
                    is AdminMessage -> MessageTypeCompanion.ADMIN.value
                    else -> ""
                }
            )
            values.put(
                "parent_message_id",
                message.parentMessageId
            )
            values.put(
                "is_reply_to_channel",
                message.isReplyToChannel
            )
            // A message without a poll stores 0 as poll_id.
            values.put(
                "poll_id",
                message.poll?.id ?: 0L
            )
            // The serialized form goes into serialized_data. The message and custom_type columns
            // are written separately above, and readMessage reads them back from those columns.
            values.put(
                "serialized_data",
                message.serialize(
                    ArrayUtils.excludeKeys(
                        arrayOf(
                            "message",
                            "custom_type"
                        )
                    )
                )
            )
            values.put(
                "auto_resend_registered",
                message.autoResendRegistered
            )
            // A null previousMessageId is stored as 0, so the column never receives NULL from this
            // path.
            values.put(
                "previous_message_id",
                message.previousMessageId ?: 0L
            )
        }

        when (BaseMessage::class) {
            ChannelRef::class,
            ViewModelTarget::class,
            BaseChannel::class -> {
                readFrom(values, message as BaseChannel)
            }

            CompletionValue::class,
            CoreMessage::class,
            MessageVariant::class,
            AdminMessage::class,
            BaseMessage::class -> {
                putMessageColumns(
                    values, message
                )
            }

            Session2::class,
            GuestUser::class,
            PendingEntry2::class,
            MemberWithRole::class -> {
                (message as Session2).apply {
                    values.put(
                        "user_id",
                        data.userId
                    )
                    values.put(
                        "user_nickname",
                        data.nickname
                    )
                    values.put(
                        "user_plain_profile_url",
                        data.profileUrl
                    )
                    values.put(
                        "user_require_auth",
                        data.requireAuth
                    )
                    // user_updated_at is always written as 0 on this path, whatever the user data
                    // holds.
                    values.put(
                        "user_updated_at",
                        0L
                    )
                    values.put(
                        "user_hash",
                        computeHash()
                    )
                    values.put(
                        "serialized_data",
                        toBytes()
                    )
                }
            }
        }
        return values
    }
}
