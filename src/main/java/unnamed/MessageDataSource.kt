/*
 * Combines DAO-backed deletes and counts, run through the base class's `runQuery` and
 * `runInTransaction`, with an in-memory cache of pending and failed messages keyed by channel URL.
 * `updateMemoryCache` holds the lock while it handles each incoming message. It pulls any cached
 * copy with the same message key, files the message under its current status, and reports the old
 * and new message with a status transition. Deleting the messages of channels clears the matching
 * cache entries before the database transaction runs. `removeMatchingMessage` and
 * `createMessageChange` take no lock themselves.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class MessageDataSource(
    override val sqliteDB: ChannelSession?,
    override val dbManager: MessageDbManager
) : CommandBase(4) {

    /**
     * Each channel's list keeps insertion order, and a message enters only through
     * `createMessageChange`, here when its status is PENDING and in the map below when it is
     * FAILED.
     */
    val pendingMessagesByChannel = LinkedHashMap<String, MutableList<BaseMessage>>()
    val failedMessagesByChannel = LinkedHashMap<String, MutableList<BaseMessage>>()
    val lock = ReentrantLock()

    override val dao: MessageDao
        get() = dbManager.messageDao

    fun deleteMessagesBefore2(channelUrlsToOffset: List<String>): Int {
        AppLogger2.dev(">> MessageDataSource::deleteMessagesBefore(), channelUrlsToOffset = $channelUrlsToOffset")
        // The transaction result is cast to Number, so a non-numeric result throws
        // ClassCastException.
        return (runInTransaction(0, false, MessageDaoCall(2, channelUrlsToOffset)) as Number).toInt()
    }

    fun deleteMessagesOfChannels2(channelUrls: List<String>, sendingStatus: SendStatus?): Pair<Int, Long> {
        AppLogger2.dev(">> MessageDataSource::deleteMessagesOfChannels(): ${channelUrls.size}, sendingStatus: $sendingStatus")
        // Runs before the transaction, so the cache entries are already gone even if the database
        // delete then fails.
        deleteAllMessagesOfChannelsMemoryCache(channelUrls, sendingStatus)

        return runInTransaction(Pair(0, 0L), false, ChannelDaoCall(24, channelUrls, sendingStatus)) as Pair<Int, Long>
    }

    fun getMessageCount(channelUrl: String, sendingStatus: SendStatus?): Int {
        val count = (runQuery(0, ChannelDaoCall(22, channelUrl, sendingStatus)) as Number).toInt()
        AppLogger2.dev(">> MessageDataSource::getMessageCount(). channelUrl: $channelUrl, sendingStatus: $sendingStatus, count: $count")
        return count
    }

    /** Only the cached messages of [sendingStatus] are removed; a null status removes both kinds. */
    private fun deleteAllMessagesOfChannelsMemoryCache(channelUrls: List<String>, sendingStatus: SendStatus?) {
        AppLogger2.dev(">> MessageDataSource::clearMemoryCache(), channels: ${channelUrls.size}")
        lock.withLock {
            for (channelUrl in channelUrls) {
                if (sendingStatus == null || sendingStatus == SendStatus.PENDING) pendingMessagesByChannel.remove(channelUrl)
                if (sendingStatus == null || sendingStatus == SendStatus.FAILED) failedMessagesByChannel.remove(channelUrl)
            }
        }
    }

    fun removeMatchingMessage(message: BaseMessage): BaseMessage? {
        // The pending list is searched first, and a hit there returns at once. A key present in
        // both lists therefore leaves the failed copy in place. Only the first match in each list
        // is removed.
        val pendingMessages = pendingMessagesByChannel[message.channelUrl]
        if (pendingMessages != null) {
            val messageKey = message.messageKey()
            val iterator = pendingMessages.iterator()
            var matchingMessage: BaseMessage? = null

            while (iterator.hasNext()) {
                val pendingMessage = iterator.next()
                if (pendingMessage.messageKey() == messageKey) {
                    matchingMessage = pendingMessage
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // looping.
                    iterator.remove()
                    break
                }
            }

            if (matchingMessage != null) {
                return matchingMessage
            }
        }

        val failedMessages = failedMessagesByChannel[message.channelUrl]
        if (failedMessages != null) {
            val messageKey = message.messageKey()
            val iterator = failedMessages.iterator()

            while (iterator.hasNext()) {
                val failedMessage = iterator.next()
                if (failedMessage.messageKey() == messageKey) {
                    iterator.remove()
                    return failedMessage
                }
            }
        }

        return null
    }

    // Moves the message into the cache of its current sending status and reports the status transition
    fun createMessageChange(message: BaseMessage): ChannelMoveInfo {
        val oldMessage = removeMatchingMessage(message)

        // Messages in any other status, such as SUCCEEDED, are not cached, so for them this call
        // only removes the old copy.
        val statusEntry = when (message.sendingStatus()) {
            SendStatus.PENDING -> pendingMessagesByChannel
            SendStatus.FAILED -> failedMessagesByChannel
            else -> null
        }
        if (statusEntry != null) {
            val messageList = statusEntry.getOrPut(message.channelUrl) { ArrayList() }
            messageList.add(message)
        }

        // Example: a message cached as PENDING that now arrives as FAILED moves to the failed list
        // and yields PENDING_TO_FAILED. An uncached PENDING message yields PENDING_CREATED, and an
        // uncached FAILED one yields NOTHING.
        val changeAction = if (oldMessage != null) {
            val oldStatus = oldMessage.sendingStatus()
            val newStatus = message.sendingStatus()
            when (oldStatus) {
                SendStatus.FAILED -> when (newStatus) {
                    SendStatus.SUCCEEDED -> StatusTransition.FAILED_TO_SUCCEEDED
                    SendStatus.PENDING -> StatusTransition.FAILED_TO_PENDING
                    else -> StatusTransition.NOTHING
                }

                SendStatus.PENDING -> when (newStatus) {
                    SendStatus.SUCCEEDED -> StatusTransition.PENDING_TO_SUCCEEDED
                    SendStatus.FAILED -> StatusTransition.PENDING_TO_FAILED
                    else -> StatusTransition.NOTHING
                }

                else -> StatusTransition.NOTHING
            }
        } else {
            if (message.sendingStatus() == SendStatus.PENDING) {
                StatusTransition.PENDING_CREATED
            } else {
                StatusTransition.NOTHING
            }
        }

        return ChannelMoveInfo(oldMessage, message, changeAction)
    }

    fun updateMemoryCache(messages: List<BaseMessage>): ArrayList<ChannelMoveInfo> {
        AppLogger2.dev(">> MessageDataSource::updateMemoryCache messages size: ${messages.size}")
        // One lock hold covers the whole batch, and the results come back in input order, one per
        // message.
        return lock.withLock {
            val message5List = ArrayList<ChannelMoveInfo>(CollectionSizes.collectionSizeOrDefault(messages, 10))
            for (message in messages) {
                message5List.add(createMessageChange(message))
            }
            message5List
        }
    }

    override val tables: Set<*>
        get() = SingletonSets.of(MessageTableSchema())
}
