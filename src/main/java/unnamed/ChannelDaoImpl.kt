/*
 * Stores chat channels as rows of the channel table and reads them back. Each row keeps the
 * channel's JSON as bytes in serialized_data, next to the synced-range and channel_type columns.
 * readChannel decodes those bytes through the channel manager, then restores the synced range and
 * rowid. upsert builds the same columns and tries an insert before falling back to an update keyed
 * by channel_url, upsertAll runs a whole list through UpsertAllTask in one transaction, and clear
 * empties the table.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import kotlin.reflect.KClass

/**
 * BaseChannelDao 의 SQLite 구현
 */
class ChannelDaoImpl(
    databaseAccess: Any?,
    transactionHelper: Any?,
) : BaseDao(databaseAccess, transactionHelper), MessageDao {
    /**
     * A null where clause deletes every row, while the table itself stays in place.
     */
    override fun clear() {
        (writableDb as SQLiteDatabase).delete("sendbird_channel_table", null, null)
    }

    /**
     * 커서의 현재 행에서 채널을 읽는다
     *
     * @param cursor 커서
     * @return 읽은 채널, 없으면 null
     */
    fun readChannel(cursor: Cursor): ChatChannel? {
        // The blob is read before the branch because decoding starts from it;
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no
        // serialized_data column, and nothing here catches it.
        val msgObj = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        val typeKClass: KClass<*> = ChatChannel::class

        // The branch is picked by typeKClass, which is set to ChatChannel::class just above, so
        // the row is handled by the channel branch.
        when (typeKClass) {
            GroupChatChannel::class, FeedChatChannel::class, ChatChannel::class -> {
                val jsonContent = JsonBytes.decode(msgObj)
                // The channel stays null when the bytes do not decode to JSON or the JSON has no
                // channel_type string, and then the method falls through to the final null.
                val channel = if (jsonContent != null) {
                    SharedUtils.getStringOrNull(jsonContent, "channel_type")?.let {
                        ChatMain.instance(false).channelManager.createChannel(ChatChannelType.fromValue(it), jsonContent)
                    }
                } else {
                    null
                }

                if (channel != null) {
                    val oldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    val latest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))

                    // A synced range is restored only when both bounds are positive: oldest 100
                    // and latest 500 give SyncRange(100, 500, prevDone), while oldest 0 with any
                    // latest clears the channel's range. prevDone is true only when
                    // synced_range_prev_done holds exactly 1.
                    if (oldest > 0 && latest > 0) {
                        ChannelUtils.forChannel(
                            channel,
                            SyncRange(
                                oldest,
                                latest,
                                cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1,
                            ),
                        )
                    } else {
                        ChannelUtils.forChannel(channel, ChannelLambdas.CLEAR_SYNCED_RANGE)
                    }

                    // The rowid column exists only if the query selected it; when it is absent,
                    // the IllegalArgumentException is logged and the channel is still returned
                    // with rowId left as it was.
                    try {
                        channel.rowId = cursor.getLong(cursor.getColumnIndexOrThrow("rowid"))
                    } catch (e: IllegalArgumentException) {
                        ChatLogger.dev("Failed to get rowId from cursor: ${Log.getStackTraceString(e)}")
                    }

                    return channel
                }
            }

            CompletionValue::class, FileChatMessage::class, AdminChatMessage::class, ChatMessage::class -> {
                val message = cursor.getColumnIndex("message")
                    .takeIf { it >= 0 }
                    ?.let { index ->
                        ChatLogger.dev("message column value: ${cursor.getString(index)}, isNull: ${cursor.isNull(index)}")
                        return@let if (!cursor.isNull(index)) {
                            cursor.getString(index)
                        } else {
                            null
                        }
                    }

                val customType = cursor.getColumnIndex("custom_type")
                    .takeIf { it >= 0 }
                    ?.let { index ->
                        return@let if (!cursor.isNull(index)) {
                            cursor.getString(index)
                        } else {
                            null
                        }
                    }

                // 메시지는 채널 타입이 아니므로 결과는 쓰이지 않는다
                MessageDeserializer.deserialize(message, customType, msgObj)
                return null
            }

            ChatUser::class, GuestUser::class, BotUser::class, MemberWithRole::class -> {
                val jsonContent = JsonBytes.decode(msgObj)
                if (jsonContent != null) {
                    val session = ChatMain.instance(true).sdkSession
                    ChatUser(session, jsonContent)
                }
            }
        }

        // Reached when no channel could be built from the row.
        return null
    }

    /**
     * Returns the new row id after an insert, or the channel's existing rowId (0 when unset) after
     * the update fallback; the channel's rowId is set only by a successful insert.
     */
    fun upsert(baseChannel: ChatChannel): Long {
        val db = writableDb as SQLiteDatabase
        ChatLogger.devTagged(LogTag.DB, ">> BaseChannelDaoImpl::upsert() ${baseChannel.url}")

        // Ephemeral channels are never written and report 0, the same value the update path gives
        // a channel with no rowId.
        if (baseChannel is EphemeralChatChannel) {
            return 0L
        }

        val contentValues = ContentValues()
        val typeKClass: KClass<*> = ChatChannel::class
        when (typeKClass) {
            GroupChatChannel::class, FeedChatChannel::class, ChatChannel::class -> {
                // The channel's own columns are filled through ChannelUtils first; serialized_data
                // then holds the full JSON that readChannel decodes, and channel_type holds the
                // stored value of the enum.
                ChannelUtils.forChannel(baseChannel, ContentValuesLambda(contentValues, 24))
                contentValues.put(
                    "serialized_data",
                    JsonBytes.encode(baseChannel.toJson(JsonMap())),
                )
                contentValues.put("channel_type", baseChannel.channelType.value)
            }

            CompletionValue::class, FileChatMessage::class, MultipleFileChatMessage::class,
            AdminChatMessage::class, ChatMessage::class -> {
                val message = (baseChannel as Any) as ChatMessage
                contentValues.put("channel_url", message.channelUrl)
                contentValues.put("channel_type", message.channelType.value)
                contentValues.put("message_id", message.messageId)
                contentValues.put("message", message.messageText)
                contentValues.put("request_id", message.requestId)
                contentValues.put("created_at", message.createdAt)
                contentValues.put("updated_at", message.updatedAt)
                contentValues.put("sending_status", message.sendingStatus.value)
                contentValues.put("notification_message_status", message.notificationMessageStatus.value)
                contentValues.put("custom_type", message.customType)
                contentValues.put("sender_user_id", message.sender?.data?.userId ?: "")
                contentValues.put(
                    "message_type",
                    when (message) {
                        is CompletionValue -> StoredMessageType.USER.value
                        is BaseFileChatMessage -> StoredMessageType.FILE.value
                        is AdminChatMessage -> StoredMessageType.ADMIN.value
                        else -> ""
                    },
                )
                contentValues.put("parent_message_id", message.parentMessageId)
                contentValues.put("is_reply_to_channel", message.isReplyToChannel)
                contentValues.put("poll_id", message.poll?.id ?: 0L)
                contentValues.put(
                    "serialized_data",
                    message.serialize(ArrayHelpers.toCollection(arrayOf("message", "custom_type"))),
                )
                contentValues.put("auto_resend_registered", message.autoResendRegistered)
                contentValues.put("previous_message_id", message.previousMessageId ?: 0L)
            }

            ChatUser::class, GuestUser::class, BotUser::class, MemberWithRole::class -> {
                val user = (baseChannel as Any) as ChatUser
                contentValues.put("user_id", user.data.userId)
                contentValues.put("user_nickname", user.data.nickname)
                contentValues.put("user_plain_profile_url", user.data.plainProfileUrl)
                contentValues.put("user_require_auth", user.data.requireAuth)
                contentValues.put("user_updated_at", 0L)
                contentValues.put("user_hash", user.computeHash())
                contentValues.put("serialized_data", user.toBytes())
            }
        }

        return try {
            // insertOrThrow throws SQLException when the row breaks a table constraint, for
            // example a channel_url already stored, and that sends control to the update below.
            val rowId = db.insertOrThrow("sendbird_channel_table", null, contentValues)
            baseChannel.rowId = rowId
            rowId
        } catch (e: SQLException) {
            // The update matches on channel_url with the same ContentValues; CONFLICT_IGNORE skips
            // a constraint clash instead of throwing, and the count of updated rows is discarded.
            db.updateWithOnConflict(
                "sendbird_channel_table",
                contentValues,
                "channel_url = ?",
                arrayOf(baseChannel.url),
                SQLiteDatabase.CONFLICT_IGNORE,
            )
            baseChannel.rowId ?: 0L
        }
    }

    fun upsertAll(baseChannels: ArrayList<ChatChannel>): Boolean {
        // An empty list returns false without opening a transaction.
        if (baseChannels.isEmpty()) return false
        ChatLogger.devTagged(LogTag.DB, ">> BaseChannelDaoImpl::upsertAll(). channels: ${baseChannels.size}")

        // The task gets the list and this DAO and runs in one transaction on the writable
        // database; what it returns is cast to Boolean and becomes the result.
        return SqlTransactions.runInTransaction(writableDb as SQLiteDatabase, UpsertAllTask(baseChannels, this)) as Boolean
    }
}
