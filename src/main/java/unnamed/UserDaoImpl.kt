/*
 * Data access object for the user table: clear empties it, and the companion's toContentValues
 * maps a channel, message or user object into column values. Each branch casts entity to its base
 * type and fills named columns plus a serialized_data blob; the updatedAt argument is used only by
 * the user branch.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

class UserDaoImpl(
    db: Any,
    databaseManager: Any,
) : BaseDao(db, databaseManager),
    MessageDao {

    /**
     * Passing a null where-clause and args to SQLiteDatabase.delete removes every row of the
     * table.
     */
    override fun clear() {
        InternalLogger.dev(LogTag.DB, ">> UserDaoImpl::clear()")
        (db as SQLiteDatabase).delete("sendbird_user_table", null, null)
    }

    companion object {
        fun toContentValues(entity: User3?, updatedAt: Long): ContentValues {
            val contentValues = ContentValues()
            // With no else branch, an unmatched subject returns empty ContentValues; inside a
            // branch a null entity fails the non-null cast.
            when (User3::class) {
                GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                    val channel = entity as BaseChannel
                    // Per-column values come from ChannelHelper, each adding itself under its key;
                    // the full channel JSON goes into serialized_data afterwards.
                    ChannelHelper.forEachColumn(channel) { key, value ->
                        value.addToContentValues(contentValues, key)
                    }
                    contentValues.put("serialized_data", SerializationUtils.serialize(channel.toJson(JsonMap())))
                    contentValues.put("channel_type", channel.getChannelType().value)
                }

                CompletionValue::class, FileMessage::class, ChannelRef::class, AdminMessage::class, BaseMessage::class -> {
                    val message = entity as BaseMessage
                    contentValues.put("channel_url", message.channelUrl)
                    contentValues.put("channel_type", message.channelType.value)
                    contentValues.put("message_id", message.messageId)
                    contentValues.put("message", message.getMessage())
                    contentValues.put("request_id", message.getRequestId())
                    contentValues.put("created_at", message.createdAt)
                    contentValues.put("updated_at", message.updatedAt)
                    contentValues.put("sending_status", message.getSendingStatus().value)
                    contentValues.put("notification_message_status", message.getNotificationMessageStatus().value)
                    contentValues.put("custom_type", message.getCustomType())
                    // A missing sender or sender data stores an empty string rather than null.
                    contentValues.put("sender_user_id", message.getSender()?.data?.userId ?: "")
                    // Only the three listed message kinds get a type value; any other message
                    // stores an empty string.
                    val messageType = when (message) {
                        is CompletionValue -> ChatMessageType.USER.value
                        is FileMessage2 -> ChatMessageType.FILE.value
                        is AdminMessage -> ChatMessageType.ADMIN.value
                        else -> ""
                    }
                    contentValues.put("message_type", messageType)

                    contentValues.put("parent_message_id", message.getParentMessageId())
                    contentValues.put("is_reply_to_channel", message.isReplyToChannel())

                    val poll = message.getPoll()
                    // No poll stores 0, as does a null previous_message_id below.
                    contentValues.put("poll_id", poll?.id ?: 0)

                    // message and custom_type, already stored in their own columns above, are left
                    // out of the serialized blob.
                    contentValues.put("serialized_data", message.serialize(keysToRemove = arrayListOf("message", "custom_type")))
                    contentValues.put("auto_resend_registered", message.autoResendRegistered)
                    contentValues.put("previous_message_id", message.previousMessageId ?: 0)
                }

                User3::class, GuestUser::class, BotUser::class, MemberWithRole::class -> {
                    val user = entity as User3
                    contentValues.put("user_id", user.data.userId)
                    contentValues.put("user_nickname", user.data.nickname)
                    contentValues.put("user_plain_profile_url", user.data.plainProfileUrl)
                    contentValues.put("user_require_auth", user.data.requireAuth)
                    // The caller's updatedAt, not a field of the user, fills user_updated_at.
                    contentValues.put("user_updated_at", updatedAt)
                    contentValues.put("user_hash", user.computeHash())
                    contentValues.put("serialized_data", user.toBytes())
                }
            }

            return contentValues
        }
    }
}
