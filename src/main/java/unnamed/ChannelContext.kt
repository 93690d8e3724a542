/*
 * Keeps one session's channel state: it lazily builds the channel data source and the channel and
 * message factories, owns two executors, and holds six callback registries that listeners hang
 * off. Incoming commands enter through onEvent3, which first works out which channel a
 * message-type command refers to, fetching it from the cache or the server with getChannel. It
 * then branches on the command type to change cached channels, messages or users, write them back
 * through upsertChannel2 or upsertChannels, and post actions to the registries with postToQueues,
 * postToUiQueues or direct forEachListener calls. Channel events go on to handleChannelEvent,
 * which picks a branch from the event category's ordinal. Companion helpers let other classes
 * fetch and store channels through the same paths.
 */
package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

/**
 * Runs block on a group channel, or on the group channel behind a feed channel, and returns its
 * result; any other channel gives null.
 */
internal fun <T> eitherGroupOrFeed(channel: ChannelBase, block: (GroupChannel) -> T): T? = when (channel) {
    is GroupChannel -> block(channel)
    is FeedChannel -> block(channel.groupChannel)
    else -> null
}

/**
 * Per-session hub that resolves, updates and stores channels and notifies listeners; it receives
 * server commands through onEvent3.
 */
class ChannelContext(
    val session: ChannelSession,
    val api: ConnectionRequestManager,
    localDataSource: LocalDataSource,
    val settings: WrapperHolder,
) : EventListener4 {
    /**
     * Sync timer for the live connection; each ConnectingCommand cancels the previous one before
     * starting a new one, and CloseCommand cancels it.
     */
    var syncTimer: LongSeries? = null
    /**
     * The data source is built on first read of dataSource, not at construction, and it is handed
     * this context, so it can use members that are set up later in this class.
     */
    val dataSourceLazy: LazyValue3<ChannelDataSource> =
        LazyFactory.create { ChannelDataSource(this, localDataSource) }
    /**
     * Declared as MessageSender but built as ChannelFactoryImpl; read through channelFactory,
     * which passes it to every channel made by createChannelInstance.
     */
    internal val channelFactoryLazy: LazyValue3<MessageSender> =
        LazyFactory.create { ChannelFactoryImpl(this) }
    /**
     * Declared as ChannelFactory but built as MessageFactoryImpl; like the other lazy values, it
     * is only created on first access.
     */
    val messageFactoryLazy: LazyValue3<ChannelFactory> =
        LazyFactory.create { MessageFactoryImpl(this) }
    /**
     * Cached thread pool whose threads come from a ThreadFactoryHelper given the "cm-gcw" tag.
     */
    val cachedExecutor: ExecutorService = Executors.newCachedThreadPool(ThreadFactoryHelper("cm-gcw"))
    /**
     * Single-thread executor; updateUsersToMemCache hands its UserUpdateTask to it through
     * FlowLifecycleUtils.executeIfActive.
     */
    val uiExecutor: ExecutorService = ThreadPoolHelper.single("cm-uw")

    /**
     * These three registries are created with true. postToQueues calls persistentQueue only when
     * highPriority is set; the feed read-receipt path and a few open-channel paths call the
     * registries directly.
     */
    val mainQueue: CallbackRegistry = CallbackRegistry(true)
    val updateQueue: CallbackRegistry = CallbackRegistry(true)
    val persistentQueue: CallbackRegistry = CallbackRegistry(true)

    init {
        LinkedHashMap<Any, Any>()
    }

    /**
     * These three registries are created with false. In this class, readQueue is only reached
     * through postToSyncQueues.
     */
    val readQueue: CallbackRegistry = CallbackRegistry(false)
    val uiQueue: CallbackRegistry = CallbackRegistry(false)
    val sequentialQueue: CallbackRegistry = CallbackRegistry(false)

    val initialized = AtomicBoolean(false)
    /**
     * Events held until a user is present; ConnectingCommand flushes them while holding this
     * list's monitor.
     */
    val pendingEvents = ArrayList<ChannelEvent>()

    companion object {

        // Does nothing unless the session's local cache is on. It looks up the message with
        // previousMessageId in the DB and refreshes that message's sender in the user store. It
        // then asks messageSyncManager to fetch the span between the two messages' creation times.
        internal fun syncMessagesForChannel(
            qs: ChannelContext,
            previousMessageId: Long,
            channel: ChannelBase,
            message: BaseMessage
        ) {
            Logger3.debug("previousMessageId: $previousMessageId, channel: ${channel.url}, newMessage: ${message.messageId}/${message.createdAt}")
            if (qs.session.useLocalCache.get()) {
                val dataSource = qs.dataSource
                val channelUrl = channel.url
                val messageDao = dataSource.messageDao
                Logger3.debug(">> MessageDataSource::BaseMessage(), channelUrl: $channelUrl, messageId = $previousMessageId, shouldJoinUserTable = false")
                // Null when the previous message is not stored; then no user is upserted and no
                // fetch is requested.
                val previousMessage =
                    messageDao.dbQuery<BaseMessage?>(null, MessageQuery(previousMessageId, channelUrl))

                val cachedChannel = dataSource.findChannel(channelUrl, true)
                if (cachedChannel != null) {
                    // The sender is stored with the later of the message's created and updated
                    // times. For example, created 100 and updated 250 give 250. This is skipped
                    // when the channel is not in the cache.
                    dataSource.upsertUsers2(
                        listOfNotNull(previousMessage).mapNotNull { msg ->
                            msg.user?.let {
                                UserWrapper(
                                    cachedChannel,
                                    it, maxOf(msg.createdAt, msg.updatedAt)
                                )
                            }
                        },
                        StorageMode.MEMORY_AND_DB
                    )
                }
                if (previousMessage != null) {
                    // min and max put the two timestamps in order whichever message is older. For
                    // example, previous 1500 and new 1000 still give the chunk 1000..1500.
                    val min = minOf(previousMessage.createdAt, message.createdAt)
                    val max = maxOf(previousMessage.createdAt, message.createdAt)
                    qs.dataSource.messageSyncManager.process(
                        UserEvent(
                            channel, ChannelEventCategory.FETCH,
                            listOf(MessageChunk(min, max, false))
                        ),
                        null
                    )
                }
            }
        }

        // Returns a channel by URL. When allowCache is set, it serves a clean cached copy first.
        // Otherwise it asks the server, blocking until the reply, and stores the result in memory
        // and the DB. On a server error it falls back to a dirty cached copy when allowCache is
        // set, and throws otherwise.
        fun getChannel(
            qs: ChannelContext,
            channelType: ChannelType,
            isInternal: Boolean,
            channelUrl: String,
            allowCache: Boolean,
            useWithoutCache: Boolean = false
        ): ChannelBase {
            Logger3.debug("getChannel url: $channelUrl internal: $isInternal, allowCache: $allowCache")

            // An empty URL is rejected before any cache or network access; the exception is logged
            // and then thrown to the caller.
            if (channelUrl.isEmpty()) {
                val e = InvalidArgumentException("channelUrl shouldn't be empty.", 5)
                Logger3.warn(e.message)
                throw e
            }

            // a clean cached copy is returned without asking the server
            if (allowCache) {
                val cached = qs.dataSource.getCachedChannel(channelUrl)
                // A copy marked dirty is not returned here, so a request is still made, but that
                // copy stays available as the error fallback below.
                if (cached != null && !cached.isDirty) {
                    Logger3.debug("fetching channel from cache: ${cached.url}")
                    return cached
                }
            }
            // The when covers every ChannelType, so adding a type needs a new request branch here
            // before this compiles.
            val request: ChannelRequest = when (channelType) {
                ChannelType.OPEN -> OpenChannelRequest(channelUrl, isInternal, useWithoutCache)
                ChannelType.GROUP -> GroupChannelRequest(channelUrl, isInternal, useWithoutCache)
                ChannelType.FEED -> FeedChannelRequest(channelUrl, isInternal, useWithoutCache)
            }
            Logger3.debug("fetching channel from api: $channelUrl")
            // get() blocks the calling thread until the request completes, so this method must not
            // run where blocking is not allowed.
            return when (val result = qs.api.sendCommand(request, null).get()) {
                is ApiResultSuccess -> {
                    Logger3.debug("return from remote")
                    // The value returned is what upsertChannel2 hands back, which is the result of
                    // cacheInMemory, not necessarily the object just parsed from the JSON.
                    qs.upsertChannel2(
                        qs.dataSource.createChannel(channelType, result.value as JsonObject, false),
                        StorageMode.MEMORY_AND_DB
                    )
                }
                is ApiResultError -> {
                    // With allowCache false, any server error is thrown, even when a cached copy
                    // exists.
                    if (allowCache) {
                        // fall back to a dirty cached copy
                        val cached = qs.dataSource.getCachedChannel(channelUrl)
                        if (cached != null) {
                            Logger3.debug("remote failed. return dirty cache ${cached.url}")
                            return cached
                        }
                    }
                    // Reached when allowCache is false or nothing is cached; the server's error
                    // goes to the caller unchanged.
                    throw result.error
                }
            }
        }

        // Shorthand for upsertChannel2 with MEMORY_AND_DB. The event handlers use it after they
        // change a channel, so memory and the DB stay in step.
        internal fun upsertChannelToMemoryAndDb(
            qs: ChannelContext,
            gr: ChannelBase
        ): ChannelBase {
            return qs.upsertChannel2(gr, StorageMode.MEMORY_AND_DB)
        }
    }

    /**
     * Entry point for every received command. The channel is resolved first, and only for
     * message-type payload commands. Each branch then handles its command type, and onComplete is
     * invoked at the end once the branch has run.
     */
    override fun onEvent3(command: ReceivedCommand, onComplete: CallbackFunction) {
        var channel: ChannelBase? = null
        var cacheExisted = false
        // For all other commands channel stays null, so the branches below that need a channel do
        // nothing, apart from the deleted-channel path for channel events.
        if (command is ReceivedPayloadCommand && command.isMessage()) {
            val channelUrl = FormatUtils.optString(command.payload, "channel_url", "")
            val channelStore = dataSource.channelStore
            // Checked before getChannel because getChannel stores a freshly fetched channel, which
            // would then look cached. This flag records whether the channel was known before this
            // command. An empty URL yields false without a lookup.
            val hasChannel = channelUrl.length != 0 &&
                (channelStore.channelMap.containsKey(channelUrl) ||
                    channelStore.dbQuery(false, ChannelExistsQuery(channelUrl, 2)))
            val channelType = ChannelType.fromString(FormatUtils.optString(command.payload, "channel_type", ""))
            try {
                // isInternal and allowCache are both true, so a clean cached copy is used when one
                // exists, and a dirty one is used if the server fails.
                channel = getChannel(this, channelType, true, channelUrl, true)
                // Set only when getChannel succeeded. On ApiException2, channel stays null and
                // cacheExisted stays false.
                cacheExisted = hasChannel
            } catch (e: ApiException2) {
                // A failed lookup is logged at debug level and swallowed, so the command is still
                // handled as one without a channel.
                Logger3.log(Logger3.tagProvider.tag(), LogLevel.DEBUG, Logger3.stackTraceOf(e))
            }
        }

        Logger3.debug(
            "onEvent(command: ${command}, channel: ${channel?.describe()}, cacheExisted: $cacheExisted)"
        )

        when (command) {
            is ResponseMapper -> when (command) {
                is ConnectingCommand -> {
                    // The old timer is cancelled before it is replaced, so repeated connects leave
                    // only one timer running.
                    syncTimer?.cancel(false)
                    val timer = LongSeries("cm-tss", 1000L, 1000L, true, TimerCallback(this, 20))
                    syncTimer = timer
                    timer.start()

                    // Pending events are flushed only once a current user exists; otherwise they
                    // stay queued for a later connect.
                    if (session.getCurrentUser() != null) {
                        synchronized(pendingEvents) {
                            // A snapshot of all pending events is taken before removeAll. Every
                            // event in the snapshot is dispatched, whatever the filter removes
                            // from the list.
                            val readyEvents = ArrayList<ChannelEvent>()
                            for (event in pendingEvents) {
                                readyEvents.add(event)
                            }
                            pendingEvents.removeAll(ChannelFlagAction(1, 25))
                            for (event in readyEvents) {
                                // Dispatch runs while the pendingEvents monitor is still held.
                                event.dispatch()
                            }
                        }
                    }
                }

                is CloseCommand -> syncTimer?.cancel(false)
                is DisconnectCommand -> Unit
                is LogoutCommand -> Unit
                is ReconnectFailedCommand -> Unit
                is ReconnectedCommand -> {
                    // The CommandAction is applied to every cached group channel and feed channel;
                    // other channel types pass through eitherGroupOrFeed as null.
                    for (cachedChannel in dataSource.channelStore.cachedChannels()) {
                        eitherGroupOrFeed(cachedChannel, CommandAction(command, 15))
                    }
                }
                else -> Unit
            }

            is MessageRequestCommand -> {
                Logger3.debug(
                    "handleReactionCommand(command: $command, channel: ${channel?.describe()})"
                )
                // Reaction commands for feed channels and unresolved channels are ignored. The
                // stored reaction is updated only when isGroupOrFeed holds, but the event is
                // posted for every other resolved channel.
                if (channel != null && channel !is FeedChannel) {
                    if (channel.isGroupOrFeed) {
                        val channelUrl = channel.url
                        val reaction = command.reaction
                        val messageDao = dataSource.messageDao
                        Logger3.debug(">> MessageDataSource::updateReaction()")
                        messageDao.dbQuery(null, MessageUpdateQuery(23, channelUrl, reaction))
                    }
                    // Not high priority, so persistentQueue is not notified.
                    postToQueues(ChannelEventAction(channel, command, 8), false)
                }
            }

            is ReadCommand -> {
                // Unread receipts are handled only for group channels whose command carries a
                // receipt.
                if (command.isUnread) {
                    Logger3.debug("handleReceivedUnreadCommand(command: $command, channel: ${channel?.describe()}, cacheExisted: $cacheExisted)")
                    if (channel is GroupChannel) {
                        val receipt = command.receipt
                        if (receipt != null) {
                            val reader = receipt.reader
                            // Without a cached copy, listeners are notified only when the reader
                            // is the current user. With one, the result of updateReadReceipt
                            // decides. For example, another user's receipt on an uncached channel
                            // starts false and stays false.
                            var shouldNotify = reader.user.userId == session.getCurrentUser()?.user?.userId
                            if (cacheExisted) {
                                shouldNotify = channel.updateReadReceipt(receipt.timestamp, true, reader.user.userId)
                            }
                            if (shouldNotify) {
                                // The channel is stored before the actions are posted, so
                                // listeners that read the cache see the new receipt.
                                upsertChannelToMemoryAndDb(this, channel)
                                postToUiQueues(ChannelEventAction(1, 22))
                                postToUiQueues(ChannelEventAction(1, 23))
                                postToQueues(ChannelUpdateAction(channel, 11), true)
                            }
                        }
                    }
                } else {
                    Logger3.debug("handleReceivedReadCommand(command: $command, channel: ${channel?.describe()}, cacheExisted: $cacheExisted)")
                    if (channel != null && channel !is OpenChannel) {
                        val receipt = command.receipt
                        if (receipt != null) {
                            val isMine = receipt.reader.user.userId == session.getCurrentUser()?.user?.userId
                            // The updater returns whether the channel changed, and reports a
                            // change in unread state through this reference, so both results come
                            // back from one call.
                            val unreadChanged = Ref.BooleanRef()
                            val updated = eitherGroupOrFeed(
                                channel,
                                ReadReceiptUpdater(cacheExisted, unreadChanged, receipt, isMine)
                            ) as Boolean?
                            val channelUpdated = updated ?: false
                            if (channelUpdated) {
                                upsertChannelToMemoryAndDb(this, channel)
                            }
                            if (unreadChanged.element) {
                                if (channel is GroupChannel) {
                                    postToUiQueues(ChannelEventAction(1, 19))
                                    postToUiQueues(ChannelEventAction(1, 20))
                                } else if (channel is FeedChannel) {
                                    val action = ChannelEventAction(1, 21)
                                    sequentialQueue.forEachListener(action)
                                    persistentQueue.forEachListener(action)
                                }
                            }
                            if (channelUpdated) {
                                postToQueues(ChannelUpdateAction(channel, 10), true)
                            }
                        }
                    }
                }
            }

            is DeliveryEventCommand -> {
                Logger3.debug("handleDeliveryEventCommand(command: $command, channel: ${channel?.describe()}, cacheExisted: $cacheExisted)")
                // Delivery receipts apply only to group channels. Timestamps are applied only when
                // the channel was cached before, but the channel is stored whenever the status map
                // has entries.
                if (channel is GroupChannel) {
                    if (cacheExisted) {
                        for ((userId, timestamp) in command.deliveryStatus()) {
                            channel.updateDeliveryReceipt(timestamp.toLong(), userId)
                        }
                    }
                    if (command.deliveryStatus().isNotEmpty()) {
                        upsertChannelToMemoryAndDb(this, channel)
                    }
                    val currentUser = session.getCurrentUser()
                    // Listeners hear of the change when any user other than the current one is in
                    // the map. For example, {me} alone posts nothing, while {me, bob} or {bob}
                    // posts the action.
                    if (currentUser != null &&
                        (!command.deliveryStatus().containsKey(currentUser.user.userId) || command.deliveryStatus().size > 1)
                    ) {
                        postToUiQueues(ChannelFlagAction(1, 29))
                    }
                }
            }

            is ReceivedThreadInfoCommand -> {
                Logger3.debug("handleReceivedThreadInfoCommand(command: $command, channel: ${channel?.describe()})")
                // Follows the same pattern as reactions: feed and unresolved channels are skipped,
                // the DB update is gated on isGroupOrFeed, and the event is posted without high
                // priority.
                if (channel != null && channel !is FeedChannel) {
                    if (channel.isGroupOrFeed) {
                        val channelUrl = channel.url
                        val threadInfo = command.threadInfo
                        val messageDao = dataSource.messageDao
                        Logger3.debug(">> MessageDataSource::updateThreadInfo()")
                        messageDao.dbQuery(null, MessageUpdateQuery(26, channelUrl, threadInfo))
                    }
                    postToQueues(ChannelEventAction(channel, command, 9), false)
                }
            }

            is ChannelEventCommand -> {
                // With no resolved channel, only CHANNEL_DELETED is handled. The URL leaves the
                // entered open-channel set when it is an open channel, the channel is deleted from
                // the data source, and a high-priority action is posted. Other categories are
                // dropped.
                if (channel == null) {
                    val event = command.event
                    Logger3.debug("handleChannelEventCommandIfChannelNotExist(event: $event)")
                    val channelUrl = event.channelUrl
                    if (event.category == ChannelEventType.CHANNEL_DELETED) {
                        if (event.isOpenChannel) {
                            OpenChannel.removeEnteredChannel(channelUrl)
                        }
                        dataSource.deleteChannel(channelUrl, false)
                        postToQueues(CommandAction(event, 13), true)
                    }
                } else {
                    // A resolved channel takes the full per-category handling.
                    handleChannelEvent(command, channel, cacheExisted)
                }
            }

            is NewMessageCommand -> {
                Logger3.debug("handleNewMessage(command: $command, channel: ${channel?.describe()}, cacheExisted: $cacheExisted)")
                if (channel != null) {
                    // A command that does not parse into a message is ignored.
                    val message = MessageParser.parse(session, this, command)
                    if (message != null) {
                        val currentUser = session.getCurrentUser()
                        // When the current user sent the message, the current user is refreshed
                        // from the sender data the message carries.
                        if (MessageUtils.isSentBy(message, currentUser)) {
                            val sender = message.user
                            if (sender != null && currentUser != null) {
                                currentUser.updateFrom(sender)
                            }
                        }
                        // Open channels post the message only when the channel was entered, and
                        // post a mention separately when the message mentions the user.
                        if (channel !is GroupChannel && channel !is FeedChannel) {
                            if (channel is OpenChannel) {
                                if (OpenChannel.enteredChannels.containsKey(channel.url)) {
                                    postToQueues(MessageAction(channel, message, 1), true)
                                }
                                if (message.isMentioned()) {
                                    postToQueues(ChannelUpdateAction(channel, message, 6), true)
                                }
                            }
                        } else {
                            // NewMessageUpdater reports whether the group or feed channel changed;
                            // the channel-updated action is posted only in that case.
                            val updated = eitherGroupOrFeed(
                                channel,
                                NewMessageUpdater(cacheExisted, message, this, channel)
                            ) as Boolean?
                            val channelUpdated = updated ?: false
                            // The message action is posted for every parsed group or feed message,
                            // whether or not the channel changed.
                            postToQueues(MessageAction(channel, message, 0), true)
                            if (channelUpdated) {
                                postToQueues(ChannelUpdateAction(channel, 4), true)
                            }
                            if (message.isMentioned()) {
                                postToQueues(ChannelUpdateAction(channel, message, 5), true)
                            }
                        }
                    }
                }
            }

            is UpdatedMessageCommand -> {
                Logger3.debug("handleUpdatedMessage(command: $command, channel: ${channel?.describe()}, cacheExisted: $cacheExisted)")
                if (channel != null) {
                    val message = MessageParser.parse(session, this, command)
                    if (message != null) {
                        val currentUser = session.getCurrentUser()
                        val isSentByMe = MessageUtils.isSentBy(message, currentUser)
                        if (isSentByMe) {
                            val sender = message.user
                            if (sender != null && currentUser != null) {
                                currentUser.updateFrom(sender)
                            }
                        }
                        val isFeed = channel is FeedChannel
                        var lastMessageUpdated = false
                        // Feed channels never change lastMessage here. Elsewhere it is replaced
                        // only by a newer edit of the same message. For example, a stored
                        // updatedAt of 200 and an incoming 300 replace it, while an incoming 200
                        // keeps the old copy.
                        if (!isFeed) {
                            val lastMessage = channel.lastMessage
                            if (lastMessage != null && lastMessage.messageId == message.messageId &&
                                message.updatedAt > lastMessage.updatedAt
                            ) {
                                channel.lastMessage = message
                                lastMessageUpdated = true
                            }
                        }
                        if (channel !is GroupChannel && !isFeed) {
                            // For open channels, the update actions on mainQueue fire only when
                            // lastMessage was replaced.
                            if (channel is OpenChannel) {
                                postToQueues(MessageAction(channel, message, 3), true)
                                if (lastMessageUpdated) {
                                    mainQueue.forEachListener(ChannelUpdateAction(channel, 14))
                                }
                                if (lastMessageUpdated) {
                                    mainQueue.forEachListener(ChannelUpdateAction(channel, 15))
                                }
                            }
                        } else {
                            // The updater returns a pair of (channel updated, mention updated); a
                            // null result counts as (false, false).
                            @Suppress("UNCHECKED_CAST")
                            val updates = eitherGroupOrFeed(
                                channel,
                                UpdatedMessageUpdater(currentUser, message, command, cacheExisted, isSentByMe, this, channel)
                            ) as Pair<Boolean, Boolean>? ?: Pair(false, false)
                            val channelUpdated = updates.first
                            val mentionUpdated = updates.second
                            postToQueues(MessageAction(channel, message, 2), true)
                            // Either a change reported by the updater or a replaced lastMessage
                            // triggers the channel-updated action.
                            if (channelUpdated || lastMessageUpdated) {
                                postToQueues(ChannelUpdateAction(channel, 12), true)
                            }
                            if (mentionUpdated) {
                                postToQueues(ChannelUpdateAction(channel, message, 13), true)
                            }
                            if (lastMessageUpdated) {
                                postToUiQueues(ChannelEventAction(1, 26))
                            }
                        }
                    }
                }
            }

            is DeletedMessageCommand -> {
                Logger3.debug("handleDeletedMessage(command: $command, channel: ${channel?.describe()})")
                // The command is skipped unless a channel was resolved and it carries a message
                // id.
                if (channel != null) {
                    val messageId = command.messageId
                    if (messageId != null) {
                        // The group or feed channel is told first, then the message is removed
                        // from the data source, and then listeners hear of it at high priority.
                        eitherGroupOrFeed(channel, CommandAction(command, 14))
                        dataSource.deleteMessages(channel.url, listOf(messageId))
                        postToQueues(MessageDeletedAction(channel, messageId, 2), true)
                    }
                }
            }

            is MemberCountCommand -> {
                // Counts are applied only to channels already in the cache, and channels that are
                // not cached are skipped.
                Logger3.debug("handleMemberCountUpdated(command: $command)")
                val groupChannels = ArrayList<GroupChannel>()
                for (count in command.groupChannelCounts) {
                    val groupChannel = dataSource.getCachedChannel(count.channelUrl) as? GroupChannel
                    // A group channel is reported only when it is cached, when updateMemberCount
                    // reports a change, and when it is broadcast; the count is still applied to
                    // non-broadcast channels.
                    if (groupChannel == null ||
                        !groupChannel.updateMemberCount(count.data, count.timestamp) || !groupChannel.isBroadcast
                    ) {
                        continue
                    }
                    groupChannels.add(groupChannel)
                }
                val openChannels = ArrayList<OpenChannel>()
                for (count in command.openChannelCounts) {
                    val openChannel = dataSource.getCachedChannel(count.channelUrl) as? OpenChannel
                    if (openChannel == null) {
                        continue
                    }
                    // Open channels are reported whenever they are cached, whatever
                    // updateParticipantCount does with the timestamp.
                    openChannel.updateParticipantCount(count.participantCount, count.timestamp)
                    openChannels.add(openChannel)
                }
                // Each kind is posted as one batched action, and nothing is posted for an empty
                // list.
                if (groupChannels.isNotEmpty()) {
                    postToUiQueues(ChannelEventAction(groupChannels, 8))
                }
                if (openChannels.isNotEmpty()) {
                    mainQueue.forEachListener(ChannelEventAction(openChannels, 9))
                }
            }

            is PollUpdateCommand -> {
                Logger3.debug("handlePollUpdateEvent(command: $command)")
                // Skipped for feed channels, for unresolved channels, and when the payload has no
                // status string.
                if (channel != null && channel !is FeedChannel) {
                    val payload = command.payload
                    val status = if (payload != null) FormatUtils.optStringOrNull(payload, "status") else null
                    if (status != null) {
                        val removed = status == "removed"
                        val pollPayload = command.payload
                        if (removed) {
                            // A removal needs a numeric id. Group channels get a UI action, while
                            // open channels get a mainQueue action carrying that id.
                            val pollId = FormatUtils.optNumber(pollPayload, "id")
                            if (pollId != null) {
                                val id = pollId.toLong()
                                if (channel is GroupChannel) {
                                    postToUiQueues(ChannelEventAction(1, 16))
                                } else if (channel is OpenChannel) {
                                    mainQueue.forEachListener(ChannelUpdateAction(channel, id))
                                }
                            }
                        } else {
                            // The non-null assertion holds because a non-null status was only read
                            // from a non-null payload.
                            val pollJson = pollPayload!!
                            // The id falls back to -1 and the message id to 0 when the keys are
                            // missing. The stored message is updated before listeners are
                            // notified.
                            val pollEvent = PollEvent(
                                FormatUtils.optLong(pollJson, "id", -1L),
                                FormatUtils.optLong(pollJson, "message_id", 0L),
                                pollJson,
                                0
                            )
                            val channelUrl = channel.url
                            val messageDao = dataSource.messageDao
                            Logger3.debug(">> MessageDataSource::updatePollUpdateEventToMessage(). channelUrl: $channelUrl, pollUpdateEvent: $pollEvent")
                            messageDao.dbQuery(null, MessageUpdateQuery(27, channelUrl, pollEvent))
                            if (channel is GroupChannel) {
                                postToUiQueues(ChannelEventAction(1, 17))
                            } else if (channel is OpenChannel) {
                                mainQueue.forEachListener(ChannelUpdateAction(channel, pollEvent, 8))
                            }
                        }
                    }
                }
            }

            is PollVoteCommand -> {
                Logger3.debug("handlePollVoteEvent(command: $command)")
                if (channel != null && channel !is FeedChannel) {
                    val payload = command.payload
                    // Vote payloads carry the poll id under "poll_id", while update payloads use
                    // "id"; the same defaults apply.
                    val pollEvent = PollEvent(
                        FormatUtils.optLong(payload, "poll_id", -1L),
                        FormatUtils.optLong(payload, "message_id", 0L),
                        payload,
                        1
                    )
                    val channelUrl = channel.url
                    val messageDao = dataSource.messageDao
                    Logger3.debug(">> MessageDataSource::updatePollVoteEventToMessage(). channelUrl: $channelUrl, pollVoteEvent: $pollEvent")
                    messageDao.dbQuery(null, MessageUpdateQuery(25, channelUrl, pollEvent))
                    if (channel is GroupChannel) {
                        postToUiQueues(ChannelEventAction(1, 18))
                    } else if (channel is OpenChannel) {
                        mainQueue.forEachListener(ChannelUpdateAction(channel, pollEvent, 9))
                    }
                }
            }

            is UserEventCommand -> {
                Logger3.debug("handleUserEvent(command: $command)")
                val event = command.event
                // Only block and unblock events are handled. Both need blocker and blocked data,
                // and all other user events are ignored.
                when (event.category) {
                    UserEventCategory.USER_BLOCK, UserEventCategory.USER_UNBLOCK -> {
                        val blockerData = event.blocker.value
                        if (blockerData != null) {
                            val blocker = BotUser()
                            blocker.user = blockerData
                            val blockedData = event.blocked.value
                            if (blockedData != null) {
                                val blocked = BotUser()
                                blocked.user = blockedData
                                val isBlock = event.category == UserEventCategory.USER_BLOCK
                                val cachedChannels = dataSource.channelStore.cachedChannels()
                                // A LinkedHashSet lets a channel touched by both loops be upserted
                                // once, in the order it was first added.
                                val updatedChannels = LinkedHashSet<ChannelBase>()
                                // When the current user is the blocker, the blocked user's state
                                // is updated in every cached group or feed channel. The next block
                                // handles the case where the current user is the one blocked.
                                if (session.getCurrentUser()?.user?.userId == blocker.user.userId) {
                                    session.getCurrentUser()?.updateFrom(blocker)
                                    for (cachedChannel in cachedChannels) {
                                        eitherGroupOrFeed(
                                            cachedChannel,
                                            BlockStateUpdater(blocked, isBlock, updatedChannels, cachedChannel, 0)
                                        )
                                    }
                                }
                                if (session.getCurrentUser()?.user?.userId == blocked.user.userId) {
                                    session.getCurrentUser()?.updateFrom(blocked)
                                    for (cachedChannel in cachedChannels) {
                                        eitherGroupOrFeed(
                                            cachedChannel,
                                            BlockStateUpdater(blocker, isBlock, updatedChannels, cachedChannel, 1)
                                        )
                                    }
                                }
                                // Changed channels are written to memory and the DB in one batch;
                                // nothing is written when no channel changed.
                                if (updatedChannels.isNotEmpty()) {
                                    upsertChannels(updatedChannels.toList(), StorageMode.MEMORY_AND_DB)
                                }
                            }
                        }
                    }

                    else -> Unit
                }
            }

            else -> Unit
        }
        // Invoked after the branch for this command type has finished.
        onComplete.invoke()
    }

    /**
     * Notifies uiQueue, sequentialQueue, updateQueue and mainQueue in that order, and then
     * persistentQueue only when highPriority is set. readQueue is never called here.
     */
    fun postToQueues(action: Function1<*, *>, highPriority: Boolean) {
        uiQueue.forEachListener(action)
        sequentialQueue.forEachListener(action)
        updateQueue.forEachListener(action)
        mainQueue.forEachListener(action)
        if (highPriority) persistentQueue.forEachListener(action)
    }

    /**
     * Reaches only uiQueue and updateQueue; mainQueue, sequentialQueue and persistentQueue are not
     * notified.
     */
    fun postToUiQueues(action: Function1<*, *>) {
        uiQueue.forEachListener(action)
        updateQueue.forEachListener(action)
    }

    /**
     * The only path in this class that reaches readQueue, along with uiQueue and sequentialQueue.
     */
    internal fun postToSyncQueues(action: Function1<*, *>) {
        uiQueue.forEachListener(action)
        sequentialQueue.forEachListener(action)
        readQueue.forEachListener(action)
    }

    /**
     * Builds a channel object from server JSON. Open channels also get an empty operator list and
     * a second read of the JSON after construction, while group and feed channels are returned as
     * constructed.
     */
    fun createChannelInstance(
        type: ChannelType,
        obj: JsonObject,
    ): ChannelBase {
        Logger3.debug("createChannelInstance(type: $type, obj: $obj)")
        return when (type) {
            ChannelType.OPEN -> OpenChannel(
                this,
                obj,
                channelFactory,
                session
            ).apply {
                operators = mutableListOf()
                readFrom(obj, true)
            }

            ChannelType.GROUP -> GroupChannel(
                this,
                obj,
                channelFactory,
                session
            )

            ChannelType.FEED -> FeedChannel(
                this,
                obj,
                channelFactory,
                session
            )
        }
    }

    /**
     * Reading this property builds the data source on first use.
     */
    val dataSource: ChannelDataSource
        get() = dataSourceLazy.value

    /** The channel cache (the data source), under the names the chat classes call it by. */
    fun getCacheManager(): ChannelDataSource = dataSource

    /**
     * Same object as getCacheManager and dataSource.
     */
    fun cache(): ChannelDataSource = dataSource
    val channelFactory: MessageSender
        get() = channelFactoryLazy.value

    /**
     * Applies one channel event to a resolved channel and notifies listeners. The category's
     * ordinal picks the branch, and most branches store the channel through
     * upsertChannelToMemoryAndDb before posting actions.
     */
    internal fun handleChannelEvent(command: ChannelEventCommand, channel: ChannelBase, cacheExisted: Boolean) {
        val useLocalCache = session.useLocalCache
        val event = command.event
        val category = event.category
        val hasBot = event.hasBot
        val isAiAgent = event.isAiAgent
        val timestamp = event.timestamp
        Logger3.debug(
            "handleChannelEvent(command: $command, category: $category, channel: ${channel.describe()})"
        )

        // some categories need the latest channel from the server when a cached copy exists
        val target: ChannelBase = if (cacheExisted && category.useWithoutCache()) {
            try {
                // A fresh copy is fetched with allowCache false. If the request fails, the whole
                // event is dropped without touching the cached channel.
                getChannel(this, channel.type, true, channel.url, false, category.useWithoutCache())
            } catch (e: ApiException2) {
                return
            }
        } else {
            channel
        }

        // Branches are keyed on enum ordinals, so reordering ChannelEventType values would send
        // events to the wrong handler.
        when (category.ordinal) {
            14 -> {
                Logger3.debug("handleInviteEvent(event: $event, channel: ${target.describe()})")

                // Invitations are ignored for open channels.
                if (target is OpenChannel) return

                // Super group channels take their member count from the event's user info.
                if (target is GroupChannel && target.isSuper) {
                    val userJson = event.userInfo()
                    if (userJson != null) {
                        target.updateMemberCount(userJson, timestamp)
                    }
                }
                val inviter = event.inviter.value
                val invitees = ArrayList<BotUserHolder>()
                for (invitee in event.invitees.value) {
                    // Each invitee is passed through the group or feed updater, and a null result
                    // leaves that invitee out of the notification.
                    val updated = eitherGroupOrFeed(target, InviteeUpdater(invitee, this, event, 1)) as BotUserHolder?
                    if (updated != null) {
                        invitees.add(updated)
                    }
                }
                // The inviter is added only when present; all of them go into the user cache with
                // the event timestamp.
                updateUsersToMemCache(target, listOfNotNull(inviter) + invitees, timestamp)

                if (target is GroupChannel) {
                    if (isAiAgent != null) {
                        target.isAiAgentChannel = isAiAgent
                    }
                    if (hasBot != null) {
                        target.hasBot = hasBot
                    }
                }

                upsertChannelToMemoryAndDb(this, target)
                if (target is GroupChannel) {
                    // Only group channels notify the UI; feed channels are stored but not
                    // announced.
                    postToUiQueues(ChannelEventAction(target, inviter, invitees))
                }
            }

            15 -> {
                Logger3.debug("handleDeclineInviteEvent(event: $event, channel: ${target.describe()})")

                if (target is OpenChannel) return

                val inviter = event.inviter.value
                // A decline without an invitee is dropped before any change.
                val invitee = event.invitee.value ?: return
                updateUsersToMemCache(target, listOf(invitee, inviter), timestamp)
                eitherGroupOrFeed(target, DeclineUpdater(1, event, invitee, this, target))

                if (target is GroupChannel) {
                    postToUiQueues(ChannelFlagAction(target, inviter, invitee))
                    return
                }
            }

            // Joins apply only to group channels, and an empty member list returns before anything
            // changes.
            11 -> {
                Logger3.debug("handleJoinEvent(event: $event, channel: ${target.describe()})")

                if (target !is GroupChannel) return

                val joinedMembers = event.joinedMembers.value
                if (joinedMembers.isEmpty()) return

                if (target.isSuper) {
                    val userJson = event.userInfo()
                    if (userJson != null) {
                        target.updateMemberCount(userJson, timestamp)
                    }
                }
                if (isAiAgent != null) {
                    target.isAiAgentChannel = isAiAgent
                }
                if (hasBot != null) {
                    target.hasBot = hasBot
                }
                for (member in joinedMembers) {
                    // Non-super channels track members one by one, so member states are cleared
                    // after each update; super channels rely on the count set above.
                    if (!target.isSuper) {
                        target.updateMember(member, timestamp)
                        target.clearMemberStates()
                    }
                    // The current user joining switches their own state to JOINED.
                    if (session.getCurrentUser()?.user?.userId == member.user.userId) {
                        target.setMyMemberState(MembershipState2.JOINED)
                    }
                }

                updateUsersToMemCache(target, joinedMembers, timestamp)
                upsertChannelToMemoryAndDb(this, target)

                postToUiQueues(ArrayRecord(joinedMembers, target))
                // Broadcast channels also get a second UI action after the join notification.
                if (target.isBroadcast) {
                    postToUiQueues(ChannelEventAction(target, 4))
                    return
                }
            }

            12 -> {
                Logger3.debug("handleLeaveEvent(event: $event, channel: ${target.describe()})")

                if (target !is GroupChannel) return
                // A leave event without user info is dropped.
                val userJson = event.userInfo() ?: return
                val leaver = BotUserHolder(session, userJson)
                updateUsersToMemCache(target, listOf(leaver), timestamp)
                val channelData = event.channelData.value
                // Full channel data from the event wins. Without it, super channels update only
                // their count, and other channels remove the member.
                if (channelData != null) {
                    target.updateFromJson(channelData)
                } else if (target.isSuper) {
                    target.updateMemberCount(userJson, timestamp)
                } else {
                    target.removeMember(leaver)
                    target.clearMemberStates()
                }
                if (isAiAgent != null) {
                    target.isAiAgentChannel = isAiAgent
                }
                if (hasBot != null) {
                    target.hasBot = hasBot
                }

                // When the current user leaves, unread counts, read time and joined count go to
                // zero. The channel is kept as LEFT only when the local cache is off and
                // keepLeftChannel is true, and then it is stored only if cacheLeftChannel is also
                // true. In every other case the state becomes NONE and the channel is deleted.
                if (session.getCurrentUser()?.user?.userId == leaver.user.userId) {
                    target.setUnreadMessageCount(0)
                    target.setUnreadMentionCount(0)
                    target.myLastRead = 0L
                    target.joinedMemberCount = 0L

                    if (!useLocalCache.get() && session.options?.keepLeftChannel == true) {
                        target.setMyMemberState(MembershipState2.LEFT)
                        if (!useLocalCache.get() && session.options?.cacheLeftChannel == true) {
                            upsertChannelToMemoryAndDb(this, target)
                        } else {
                            dataSource.deleteChannel(target.url, target.isPublic)
                        }
                    } else {
                        target.setMyMemberState(MembershipState2.NONE)
                        dataSource.deleteChannel(target.url, target.isPublic)
                    }
                } else {
                    // Another member leaving just stores the updated channel.
                    upsertChannelToMemoryAndDb(this, target)
                }

                // The leaver's typing flag is cleared, and a typing action is posted only when
                // that changed something.
                val typingChanged = target.setTyping(leaver, false)
                postToUiQueues(ChannelEventAction(target, leaver, 5))
                if (target.isBroadcast) {
                    postToUiQueues(ChannelEventAction(target, 6))
                }
                if (typingChanged) {
                    postToUiQueues(ChannelEventAction(target, 7))
                    return
                }
            }

            9, 10 -> {
                Logger3.debug("handleTypingEvent(event: $event, channel: ${target.describe()})")

                if (target !is GroupChannel) return
                // Typing events need user info; TYPING_START turns the flag on and the other
                // category turns it off.
                val userJson = event.userInfo() ?: return
                val typingUser = BotUser(session, userJson)

                updateUsersToMemCache(target, listOf(typingUser), timestamp)
                target.setTyping(typingUser, category == ChannelEventType.TYPING_START)

                postToUiQueues(ChannelEventAction(target, 24))
                return
            }

            1, 2 -> {
                Logger3.debug("handleEnterExitEvent(event: $event, channel: ${target.describe()}) participantCount: ${event.participantCount.value}")

                // Enter and exit apply only to open channels with user info. The participant count
                // changes only when the event carries one.
                if (target !is OpenChannel) return
                val userJson = event.userInfo()
                if (userJson != null) {
                    val user = BotUser(session, userJson)
                    updateUsersToMemCache(target, listOf(user), timestamp)

                    val participantCount = event.participantCount.value
                    if (participantCount != null) {
                        target.updateParticipantCount(participantCount, timestamp)
                    }

                    if (category == ChannelEventType.CHANNEL_ENTER) {
                        mainQueue.forEachListener(ChannelEventAction(target, user, 0))
                    } else {
                        mainQueue.forEachListener(ChannelEventAction(target, user, 1))
                    }
                    mainQueue.forEachListener(ChannelRefreshAction(target, 0))
                    return
                }
            }

            3, 4 -> {
                Logger3.debug("handleMuteEvent(event: $event, channel: ${target.describe()})")

                // Mute events are ignored for feed channels and when user info is missing.
                if (target is FeedChannel) return

                val isMute = category == ChannelEventType.USER_CHANNEL_MUTE
                val userJson = event.userInfo()
                if (userJson != null) {
                    // Muted users are wrapped as MutedUser with MUTED; an unmute uses a plain
                    // BotUser.
                    val user: BotUser =
                        if (isMute) MutedUser(session, userJson, MuteState.MUTED) else BotUser(session, userJson)
                    updateUsersToMemCache(target, listOf(user), timestamp)

                    // Only group channels record the mute on the member and are stored; open
                    // channels are only notified.
                    if (target is GroupChannel) {
                        target.setMemberMuted(user, isMute)
                        upsertChannelToMemoryAndDb(this, target)
                    }

                    if (isMute) {
                        postToQueues(MuteAction(target, user, 1), false)
                        return
                    }
                    postToQueues(ChannelEventAction(target, user, 10), false)
                    return
                }
            }

            5, 6 -> {
                Logger3.debug("handleBanEvent(event: $event, channel: ${target.describe()})")

                if (target is FeedChannel) return

                // A ban or unban without user info is dropped.
                val isBan = category == ChannelEventType.USER_CHANNEL_BAN
                val userJson = event.userInfo() ?: return
                val user: BotUser =
                    if (isBan) MutedUser(session, userJson, MuteState.BANNED) else BotUser(session, userJson)
                updateUsersToMemCache(target, listOf(user), timestamp)

                if (isBan) {
                    // A banned group member is handled like a leaver: the count or the member list
                    // is updated, and the current user's own ban follows the same keep or delete
                    // rules as leaving.
                    if (target is GroupChannel) {
                        if (target.isSuper) {
                            target.updateMemberCount(userJson, timestamp)
                        } else {
                            target.removeMember(user)
                            target.clearMemberStates()
                        }
                        if (isAiAgent != null) {
                            target.isAiAgentChannel = isAiAgent
                        }
                        if (hasBot != null) {
                            target.hasBot = hasBot
                        }

                        if (session.getCurrentUser()?.user?.userId == user.user.userId) {
                            target.setUnreadMessageCount(0)
                            target.setUnreadMentionCount(0)
                            target.myLastRead = 0L
                            target.joinedMemberCount = 0L

                            if (!useLocalCache.get() && session.options?.keepLeftChannel == true) {
                                target.setMyMemberState(MembershipState2.LEFT)
                                if (!useLocalCache.get() && session.options?.cacheLeftChannel == true) {
                                    upsertChannelToMemoryAndDb(this, target)
                                } else {
                                    dataSource.deleteChannel(target.url, target.isPublic)
                                }
                            } else {
                                target.setMyMemberState(MembershipState2.NONE)
                                dataSource.deleteChannel(target.url, target.isPublic)
                            }
                        } else {
                            upsertChannelToMemoryAndDb(this, target)
                        }
                    } else {
                        // In open channels, a ban of the current user only removes the URL from
                        // the entered set.
                        if (session.getCurrentUser()?.user?.userId == user.user.userId) {
                            OpenChannel.removeEnteredChannel(target.url)
                        }
                    }
                }

                if (isBan) {
                    postToQueues(MuteAction(target, user, 0), false)
                    return
                }
                postToQueues(ChannelFlagAction(target, user), false)
                return
            }

            7, 8 -> {
                Logger3.debug("handleFreezeEvent(event: $event, channel: ${target.describe()})")

                if (target is FeedChannel) return

                // The frozen flag is applied and stored only when the event carries a value, but
                // the freeze or unfreeze action is posted either way.
                val frozen = event.frozen.value
                if (frozen != null) {
                    target.frozen = frozen
                    upsertChannelToMemoryAndDb(this, target)
                }
                if (category == ChannelEventType.CHANNEL_FREEZE) {
                    postToQueues(ChannelUpdateAction(target, 2), false)
                    return
                }
                postToQueues(ChannelUpdateAction(target, 3), false)
                return
            }

            16 -> {
                Logger3.debug("handleChannelPropChanged(event: $event, channel: ${target.describe()})")

                // The update action runs only on group or feed channels; the high-priority
                // notification is posted for any channel type.
                eitherGroupOrFeed(target, ChannelEventAction(this, target, 6))
                postToQueues(ChannelFlagAction(target, 27), true)
                return
            }

            18 -> {
                Logger3.debug("handleMetaDataEvent(event: $event, channel: ${target.describe()})")

                if (target is FeedChannel) return

                val createdMetaData = event.createdMetaData.value
                val updatedMetaData = event.updatedMetaData.value
                val deletedMetaDataKeys = event.deletedMetaDataKeys.value

                // Created and updated entries are merged with the event timestamp, and the deleted
                // keys go to prefetchMetaData.
                target.updateMetaData(createdMetaData, timestamp)
                target.updateMetaData(updatedMetaData, timestamp)
                target.prefetchMetaData(timestamp, deletedMetaDataKeys)

                // The channel is stored only when at least one list has entries. Each non-empty
                // list is then posted as its own action.
                if (createdMetaData.isNotEmpty() || updatedMetaData.isNotEmpty() || deletedMetaDataKeys.isNotEmpty()) {
                    upsertChannelToMemoryAndDb(this, target)
                }

                if (createdMetaData.isNotEmpty()) {
                    postToQueues(MetaAction(target, createdMetaData, 1), false)
                }
                if (updatedMetaData.isNotEmpty()) {
                    postToQueues(MetaAction(target, updatedMetaData, 2), false)
                }
                if (deletedMetaDataKeys.isNotEmpty()) {
                    postToQueues(ArrayRecord(target, deletedMetaDataKeys, 3), false)
                    return
                }
            }

            19 -> {
                Logger3.debug("handleMetaCountersEvent(event: $event, channel: ${target.describe()})")

                if (target is FeedChannel) return

                // Meta counters change no channel state and nothing is stored; each non-empty list
                // is only posted.
                val createdMetaCounters = event.createdMetaCounters.value
                val updatedMetaCounters = event.updatedMetaCounters.value
                val deletedMetaCounterKeys = event.deletedMetaCounterKeys.value

                if (createdMetaCounters.isNotEmpty()) {
                    postToQueues(MetaAction(target, createdMetaCounters, 0), false)
                }
                if (updatedMetaCounters.isNotEmpty()) {
                    postToQueues(ChannelEventAction(target, updatedMetaCounters, 7), false)
                }
                if (deletedMetaCounterKeys.isNotEmpty()) {
                    postToQueues(ArrayRecord(target, deletedMetaCounterKeys, 2), false)
                    return
                }
            }

            20 -> {
                Logger3.debug("handlePinMessageUpdatedEvent(event: $event, channel: ${target.describe()})")
                if (target is FeedChannel) return

                val userJson = event.userInfo()
                // Nothing is stored or posted unless user info is present and updatePinnedMessage2
                // reports a change.
                if (userJson == null || !target.updatePinnedMessage2(userJson, timestamp)) return

                upsertChannelToMemoryAndDb(this, target)

                if (target is GroupChannel) {
                    postToUiQueues(ChannelEventAction(target, 13))
                    postToUiQueues(ChannelEventAction(target, 14))
                    return
                }
                if (target is OpenChannel) {
                    mainQueue.forEachListener(ChannelEventAction(target, 15))
                    mainQueue.forEachListener(ChannelRefreshAction(target, 1))
                    return
                }
            }

            21 -> {
                Logger3.debug("handleHiddenEvent(event: $event, channel: ${target.describe()})")

                if (target !is GroupChannel) return

                // Hiding previous messages zeroes the unread counts and waits for the offset
                // update. Without a data object the offsets are 0. Otherwise, missing keys default
                // to -1.
                if (event.hidePreviousMessages.value) {
                    target.setUnreadMessageCount(0)
                    target.setUnreadMentionCount(0)
                    try {
                        val offsetJson = JsonUtils.asObjectOrNull(event.data)
                        target.updateMessageOffset(
                            if (offsetJson == null) MessageOffset(7, 0L, 0L)
                            else MessageOffset(
                                4,
                                FormatUtils.optLong(offsetJson, "ts_message_offset", -1L),
                                FormatUtils.optLong(offsetJson, "message_purge_offset", -1L)
                            ),
                            false
                        ).get()
                    } catch (e: Exception) {
                        // a failed offset update does not stop hiding the channel
                    }
                }
                // A missing allowAutoUnhide value is treated the same as true.
                val hiddenState = when (event.allowAutoUnhide.value) {
                    true -> HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE
                    false -> HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE
                    null -> HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE
                }
                target.setHiddenState(hiddenState)
                upsertChannelToMemoryAndDb(this, target)

                postToUiQueues(ChannelEventAction(target, 2))
            }

            22 -> {
                Logger3.debug("handleUnhiddenEvent(event: $event, channel: ${target.describe()})")

                if (target !is GroupChannel) return

                // Unhiding is stored and posted at high priority, unlike hiding, which notifies
                // only the UI registries.
                target.setHiddenState(HiddenState.UNHIDDEN)
                upsertChannelToMemoryAndDb(this, target)
                postToQueues(ChannelEventAction(target, 25), true)
                return
            }

            13 -> {
                Logger3.debug("handleOperatorChanged(event: $event, channel: ${target.describe()})")

                if (target is FeedChannel) return

                val operators = event.operators.value
                if (target is GroupChannel) {
                    val currentUser = session.getCurrentUser()
                    // Without a current user, myRole is left unchanged. Otherwise it becomes
                    // OPERATOR when the user appears in the list. For example, operators [a, b]
                    // with current user b give OPERATOR.
                    if (currentUser != null) {
                        target.myRole = if (operators.any { it.user.userId == currentUser.user.userId }) {
                            Role.OPERATOR
                        } else {
                            Role.NONE
                        }
                    }
                    target.updateOperatorsUpdatedAt(timestamp, operators)
                } else if (target is OpenChannel) {
                    target.updateOperatorsUpdatedAt(timestamp, operators)
                }

                upsertChannelToMemoryAndDb(this, target)

                postToQueues(ChannelEventAction(target, 12), false)
                return
            }

            else -> Unit
        }
    }

    /**
     * Stores a channel according to mode while holding the channel store's lock, and returns the
     * instance kept in memory when memory is involved.
     */
    internal fun upsertChannel2(
        channel: ChannelBase,
        mode: StorageMode
    ): ChannelBase {
        Logger3.debug("upsertChannel: ${channel.url}, ${channel.name}, mode: $mode")
        val channelStore = dataSource.channelStore
        val storeSession = channelStore.session
        return channelStore.lock.withLock {
            Logger3.debug(">> ChannelDataSource::upsertChannel(), channel url: ${channel.url}, type: ${channel.type}, upsertType: $mode")
            when (mode) {
                // MEMORY only caches, with no DB write.
                StorageMode.MEMORY -> channelStore.cacheInMemory(channel)

                StorageMode.DB -> {
                    var stored = channel
                    // only channels already held in memory are refreshed there
                    if (channelStore.channelMap[stored.url] != null) {
                        stored = channelStore.cacheInMemory(stored)
                    }
                    // The DB write needs a persistable channel and the store session's local cache
                    // flag; otherwise the channel is only returned.
                    if (stored.canBePersisted() && storeSession.useLocalCache.get()) {
                        channelStore.dbQuery(true, ChannelUpsertQuery(stored, 18))
                    }
                    stored
                }

                StorageMode.MEMORY_AND_DB -> {
                    val stored = channelStore.cacheInMemory(channel)
                    if (stored.canBePersisted() && storeSession.useLocalCache.get()) {
                        // MEMORY_AND_DB always caches in memory and then inserts with
                        // ChannelInsertQuery, while DB mode uses ChannelUpsertQuery.
                        channelStore.dbQuery(true, ChannelInsertQuery(stored, 17))
                    }
                    stored
                }
            }
        }
    }

    /**
     * Batch storage is delegated to the channel store's upsertChannels2; the per-mode logic of
     * upsertChannel2 is not used here.
     */
    fun upsertChannels(
        channels: List<ChannelBase>,
        mode: StorageMode
    ): List<ChannelBase> {
        Logger3.debug("upsertChannels: ${channels.size}, mode: $mode")
        return dataSource.channelStore.upsertChannels2(channels, mode)
    }

    /**
     * Wraps each user with the channel and a timestamp, updates the user memory cache under the
     * store lock, and then schedules a UserUpdateTask with every wrapped user.
     */
    internal fun updateUsersToMemCache(
        channel: ChannelBase,
        users: List<BotUser>,
        updatedAt: Long,
    ) {
        val channelUsers = users.map { member ->
            UserWrapper(channel, member, updatedAt)
        }
        val userStore = dataSource.userStore
        val cache = userStore.cache
        Logger3.debug(">> UserDataSource::updateUsersToMemCache()")

        // Only users kept by filterSupportedUsers touch the cache; the lock is skipped when none
        // remain.
        val supportedUsers = UserDao.filterSupportedUsers(channelUsers)
        if (supportedUsers.isNotEmpty()) {
            val lock = userStore.lock

            lock.withLock {
                val processed = mutableListOf<BotUser>()
                supportedUsers.forEach { wrapper ->
                    val user = wrapper.user
                    // only replace an older cached entry whose content differs
                    val cached = cache[user.user.userId]
                    // Only an existing entry is replaced, and only when it is older and its
                    // content hash differs. For example, cached at 100 with incoming at 200 and a
                    // different hash is replaced, while incoming at 100 keeps the entry. Users not
                    // yet cached are not added.
                    if (cached != null && cached.updatedAt < wrapper.updatedAt &&
                        cached.user.contentHash() != user.contentHash()
                    ) {
                        val userData = user.user
                        // The stored wrapper keeps the incoming timestamp but holds a new BotUser
                        // built from the user data.
                        cache[userData.userId] = UserWrapper.copyWith(wrapper, BotUser(userData))
                        processed.add(user)
                    }
                }
            }
        }
        // The task gets all wrapped users, not only the filtered ones, and runs on uiExecutor
        // through executeIfActive.
        FlowLifecycleUtils.executeIfActive(uiExecutor, UserUpdateTask(2, this, channelUsers))
    }
}
