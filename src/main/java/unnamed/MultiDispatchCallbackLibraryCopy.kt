// Library copy (served: androidx.media3:media3-exoplayer, com.facebook.android:facebook-core, com.braze:android-sdk-ui, com.google.firebase:firebase-messaging; not served: the chat SDK): members R8 merged into MultiDispatchCallback; kept out of the build.
package unnamed

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.io.IOException
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import androidx.media3.exoplayer.source.MediaLoadData

// Members of class MultiDispatchCallback, moved here verbatim.
// Overrides of ApiResultHandler, ValueConsumer, ScoreProvider, ListenerCall, TimeoutCallback, DaoOperation
// and ListenerAction, which MultiDispatchCallback no longer implements.
class MultiDispatchCallback {
    /**
     * Merges a thread-info update into a cached message. The message is loaded by the event's
     * message id from the channel held in target. The remote thread info replaces the local one
     * only when the ids match, the message supports thread info and the remote updatedAt is not
     * older. The message is stored and returned when merged, and also unchanged when the event
     * carries no thread info; in every other case the result is null.
     */
    @Throws(IOException::class)
    private fun mergeMessageUpdate(or: MessageDao): Any? {
        val channelUrl = this.target as String
        val ctx = this.payload as ThreadInfoUpdateEvent
        val dao = or as MessageDao
        var mergedMessage: BaseMessage? = dao.getMessage(ctx.messageId, channelUrl)
        if (mergedMessage != null) {
            SdkLogger.info("messageId: " + mergedMessage.messageId + ", eventMessageId: " + ctx.messageId)
            if (ctx.messageId == mergedMessage.messageId && mergedMessage.supportsThreadInfo()) {
                val remoteUpdate = ctx.threadInfo as ThreadInfo?
                if (remoteUpdate != null) {
                    if (mergedMessage.threadInfo == null) {
                        // A message with no thread info gets a new, empty one, so the update has a
                        // local object to merge into.
                        mergedMessage.threadInfo = ThreadInfo(mergedMessage.sessionContext(), JsonPayload())
                    }
                    val localUpdate = mergedMessage.threadInfo
                    if (localUpdate != null) {
                        var shouldMerge = false
                        // Holds the local thread info's lock while comparing and copying, so its
                        // fields change together. Example: local updatedAt 100 and remote 100
                        // merge, while remote 90 is dropped.
                        synchronized(localUpdate) {
                            SdkLogger.verbose("merge. currentUpdatedAt: " + localUpdate.updatedAt + ", targetUpdatedAt: " + remoteUpdate.updatedAt)
                            if (remoteUpdate.updatedAt >= localUpdate.updatedAt) {
                                localUpdate.users.clear()
                                // The local user list is emptied and refilled from a copy of the
                                // remote list rather than sharing it.
                                localUpdate.users.addAll(CollectionUtils.toListCopy(remoteUpdate.users))
                                localUpdate.lastRepliedAt = remoteUpdate.lastRepliedAt
                                localUpdate.replyCount = remoteUpdate.replyCount
                                localUpdate.updatedAt = remoteUpdate.updatedAt
                                shouldMerge = true
                            }
                        }
                        if (!shouldMerge) {
                            mergedMessage = null
                        }
                    } else {
                        mergedMessage = null
                    }
                }
            } else {
                mergedMessage = null
            }
            if (mergedMessage != null) {
                dao.putMessage(channelUrl, mergedMessage)
                return mergedMessage
            }
        }
        return null
    }

    /**
     * On ApiSuccess, the current user, if any, is updated from the JSON. Its preferred languages
     * are replaced from preferred_languages, and a UserUpdateEvent goes to the broadcaster's
     * listeners. The callback then gets null, even when there was no current user. On ApiFailure
     * the callback gets the exception. Any other result, null included, invokes nothing.
     */
    override fun onResult(result: ApiResult?) {
        val client = this.target as CurrentUserUpdater
        val comp = this.payload as ErrorCallback
        if (result is ApiSuccess) {
            val response = result.value as JsonPayload
            val user = client.session.currentUser
            if (user != null) {
                user.update(response)
                user.preferredLanguages = JsonHelper.getStringList(response, "preferred_languages")
                val messageDispatcher = client.broadcaster
                messageDispatcher.listeners.dispatch(UserUpdateEvent(user, response))
            }
            comp.invoke(null)
        } else if (result is ApiFailure) {
            comp.invoke(result.exception)
        }
    }

    /**
     * Forwards one media event to a listener, using the window index and period id from the stored
     * dispatch info and the stored load data.
     */
    override fun accept(o: Any?) {
        val wrapper = this.target as DispatchInfo
        val consumer = this.payload as MediaLoadData
        val updateStatus = o as MediaEventListener
        updateStatus.onMediaEvent(wrapper.windowIndex, wrapper.periodId as MediaPeriodKey, consumer)
    }

    /**
     * Returns 1 for a codec candidate that can handle the stored format and 0 otherwise. The
     * candidate's MIME type must equal trackInfo.n or CodecUtil.alternativeMimeType(trackInfo).
     * After that, isFormatSupported and isFormatFunctional must both pass, and the checks stop at
     * the first one that fails.
     */
    override fun score(other: Any?): Int {
        val context = this.target as Context
        val trackInfo = this.payload as androidx.media3.common.b
        val factory = other as CodecCandidate
        val id = factory.mimeType
        if (id != trackInfo.n) {
            if (id != CodecUtil.alternativeMimeType(trackInfo)) {
                return 0
            }
        }
        if (!factory.isFormatSupported(context, trackInfo, false)) {
            return 0
        }
        if (!factory.isFormatFunctional(trackInfo)) {
            return 0
        }
        return 1
    }

    /**
     * Removes the request from pendingAcks by its id. Only if it was still there is it completed
     * with an ApiFailure naming the command. A request that was already removed is left alone, so
     * this path completes each request at most once.
     */
    override fun onTimeout() {
        val ack = this.target as PendingAck
        val dispatcher = this.payload as AckDispatcher
        val id = ack.requestId
        AckLogger.debug(">> AckDispatcher::onTimeout(" + id + ')')
        val request = dispatcher.pendingAcks.remove(id) as PendingAck?
        if (request != null) {
            request.complete(ApiFailure(SessionError("ack timeout[" + ack.command + ']', 0), false), false)
        }
    }

    /**
     * Passes the listener the stored player handle and an AnalyticsEventsData built from this
     * iteration's flags and the collector's event times.
     */
    override fun onIterationFinished(o: Any?, flags: EventFlags) {
        val collector = this.target as AnalyticsCollector
        val eventArgs = this.payload as MediaPlayerHandle
        val listener = o as PlaybackAnalyticsListener
        listener.onEvents(eventArgs, AnalyticsEventsData(flags, collector.eventTimes))
    }

    /**
     * Handles one page of channel changelogs for one list order. First it saves the page's next
     * token. While sync is not done, it then applies the updated and deleted channels to the
     * synced URL set and persists that set. Last, it records a cache stat. Each key family has one
     * key for LATEST_LAST_MESSAGE, one for CHANNEL_NAME_ALPHABETICAL and a chronological key for
     * every other order.
     */
    fun onChangelogsResult(o: Any?) {
        val syncManager = this.target as ChannelSyncManager
        val changelogOrder = this.payload as ChannelListOrder
        val changelogResult = o as ChannelChangelogs
        SdkLogger.taggedInfo(LogTag.CHANNEL_SYNC, "channel changelogs callback. result: " + changelogResult)
        val nextToken = changelogResult.nextToken
        // A null next token leaves the stored token unchanged.
        if (nextToken != null) {
            val preferences = SyncPreferences.store
            val tokenKey = when (changelogOrder) {
                ChannelListOrder.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE"
                ChannelListOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL"
                else -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
            }
            preferences.putString(tokenKey, nextToken)
        }
        // Sync status is checked once without the lock and again inside it, so a page that arrives
        // just as sync finishes is not applied.
        if (!ChannelSyncManager.isSyncDone()) {
            synchronized(syncManager) {
                val syncFinished = ChannelSyncManager.isSyncDone()
                SdkLogger.taggedInfo(LogTag.CHANNEL_SYNC, "syncDone: " + syncFinished + ", order : " + changelogOrder + ", updated: " + changelogResult.updatedChannelUrls.size + ", deleted: " + changelogResult.deletedChannelUrls.size)
                // Runs only when the page has at least one update or deletion.
                if ((!changelogResult.updatedChannelUrls.isEmpty() || !changelogResult.deletedChannelUrls.isEmpty()) && !syncFinished) {
                    val upsertedChannels = ArrayList<GroupChannel>()
                    for (url in changelogResult.updatedChannelUrls as Iterable<String>) {
                        // Each updated channel is read from the cache, and URLs that are not
                        // cached or are not group channels are skipped.
                        val channel = (syncManager.channelCache as ChannelCache).read(null, ChannelLookup(url, 1)) as BaseChannel?
                        val channelDto = channel as? GroupChannel
                        if (channelDto != null) {
                            upsertedChannels.add(channelDto)
                        }
                    }
                    // Reads the order's current query under that order's lock, the same lock held
                    // below around onChannelsSynced.
                    val currentQuery = synchronized((syncManager.orderLocks as ArrayList<*>)[changelogOrder.numValue]!!) {
                        (syncManager.queries as ConcurrentHashMap<ChannelListOrder, ChannelQuery>)[changelogOrder]
                    }
                    // Groups the channels by the UpsertResult that ChannelUpserter.evaluate
                    // returns, and only the ADD group is used below.
                    val upsertIntentsByType = LinkedHashMap<UpsertResult, MutableList<GroupChannel>>()
                    for (channelDto in upsertedChannels) {
                        val notSynced = !ChannelSyncManager.isSyncDone()
                        val preferences = SyncPreferences.store
                        val loadTokenKey = when (changelogOrder) {
                            ChannelListOrder.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2"
                            ChannelListOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2"
                            else -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2"
                        }
                        val lastSyncedToken = preferences.getString(loadTokenKey)
                        // True when the stored last-synced token for the order is null or has no
                        // characters. It is read again for each channel.
                        val queriedLocal = lastSyncedToken == null || lastSyncedToken.length == 0
                        // Each request carries the order, the channel, the current query, the
                        // not-synced and no-token flags, the default hooks and a SyncCallback for
                        // the manager and order.
                        val upsertIntent = ChannelUpsertRequest(changelogOrder, channelDto, currentQuery, notSynced, queriedLocal, UpsertHooks.DEFAULT, SyncCallback(10, syncManager, changelogOrder))
                        val resultType = ChannelUpserter.evaluate(upsertIntent)
                        var syncedChannels = upsertIntentsByType[resultType]
                        if (syncedChannels == null) {
                            syncedChannels = ArrayList()
                            upsertIntentsByType[resultType] = syncedChannels
                        }
                        syncedChannels.add(channelDto)
                    }
                    val addedChannels: List<GroupChannel> = upsertIntentsByType[UpsertResult.ADD] ?: emptyList()
                    val syncedUrlsByOrder = syncManager.syncedChannelUrls as ConcurrentHashMap<ChannelListOrder, MutableSet<Any?>>
                    val existingUrls = syncedUrlsByOrder[changelogOrder]
                    // Works on a copy of the order's URL set, or on a new set if there is none,
                    // and puts the result back into the map afterwards. Example: an existing {a,
                    // b}, added [c] and deleted [b] give {a, c}.
                    val syncedUrls: MutableSet<Any?> = if (existingUrls != null) CollectionUtils.toMutableSetCopy(existingUrls) else LinkedHashSet()
                    val addedUrls = addedChannels.map { it.url }
                    syncedUrls.addAll(addedUrls)
                    // Deletions are applied after additions, so a URL that is both added and
                    // deleted in one page ends up absent.
                    syncedUrls.removeAll(CollectionUtils.toSetCopy(changelogResult.deletedChannelUrls) as Collection<Any?>)
                    syncedUrlsByOrder[changelogOrder] = syncedUrls
                    val preferences = SyncPreferences.store
                    val tokenKey = when (changelogOrder) {
                        ChannelListOrder.LATEST_LAST_MESSAGE -> "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE"
                        ChannelListOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL"
                        else -> "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL"
                    }
                    // Persists the whole set as comma-separated text under the order's synced-URL
                    // key.
                    preferences.putString(tokenKey, CollectionUtils.joinToText(CollectionUtils.toListSnapshot(syncedUrls), ",", null, null, null, 62))
                    synchronized((syncManager.orderLocks as ArrayList<*>)[changelogOrder.numValue]!!) {
                        syncManager.onChannelsSynced(changelogOrder)
                    }
                }
            }
        }
        // The stat is appended even when sync is already done, as long as a current user with a
        // user id exists.
        val updatedCount = changelogResult.updatedChannelUrls.size
        val deletedUrls = changelogResult.deletedChannelUrls
        SdkLogger.verbose("appendChannelChangelogSyncLocalCacheEventStat(updated: " + updatedCount + ", deleted: " + deletedUrls.size + ")")
        val connectManager = syncManager.context as SessionContext
        val userInfo = connectManager.currentUser()
        if (userInfo != null) {
            val userId = userInfo.user.userId
            if (userId != null) {
                val updatedTotal = changelogResult.updatedChannelUrls.size
                val deletedCount = deletedUrls.size
                var shouldLogCacheHit = false
                // A page with no updates and no deletions counts as a cache hit. Example: 0 and 0
                // give CACHE_HIT, while 2 updated and 1 deleted give CACHE_MISS with 2 and "1".
                if (updatedTotal + deletedCount == 0) {
                    shouldLogCacheHit = true
                }
                val statEvent = LocalCacheStat(
                    "",
                    0L,
                    StatType.CHANNEL_CHANGE_LOG_SYNC,
                    if (shouldLogCacheHit) CacheResult.CACHE_HIT else CacheResult.CACHE_MISS,
                    updatedTotal,
                    deletedCount.toString(),
                    (connectManager.networkConnected as AtomicBoolean).get(),
                    userId
                )
                (syncManager.statCollector as StatCollector).append(statEvent)
            }
        }
    }

    /**
     * Notifies one analytics listener of a player event chosen by kind, with target as the event
     * time and payload as the event data. Kinds 8 and 11 each call two overloads in a row. Kind
     * 11's second call passes the width, height and pixel ratio from the video size. Any kind not
     * listed reports the available commands.
     */
    override fun invoke(o: Any?) {
        val player = this.target
        when (this.kind) {
            5 -> (o as PlaybackAnalyticsListener).onPlaybackParametersChanged(player as AnalyticsEventTime, this.payload as PlaybackParams)
            7 -> (o as PlaybackAnalyticsListener).onMetadata(player as AnalyticsEventTime, this.payload as MetadataBundle)
            8 -> {
                val listener = o as PlaybackAnalyticsListener
                listener.onDrmKeysLoaded(player as AnalyticsEventTime)
                listener.onDrmKeysLoaded(player, this.payload as DrmLoadInfo)
            }
            9 -> (o as PlaybackAnalyticsListener).onCues(player as AnalyticsEventTime, this.payload as List<Nothing>)
            10 -> (o as PlaybackAnalyticsListener).onTracksChanged(player as AnalyticsEventTime, this.payload as TracksInfo)
            11 -> {
                val listener = o as PlaybackAnalyticsListener
                val videoSize = this.payload as VideoDimensions
                listener.onVideoSizeChanged(player as AnalyticsEventTime, videoSize)
                listener.onVideoSizeChanged(player, videoSize.width, videoSize.height, 0, videoSize.pixelRatio)
            }
            12 -> (o as PlaybackAnalyticsListener).onCues(player as AnalyticsEventTime, this.payload as CueBundle)
            13 -> (o as PlaybackAnalyticsListener).onMediaMetadataChanged(player as AnalyticsEventTime, this.payload as MediaMetadataInfo)
            14 -> (o as PlaybackAnalyticsListener).onTrackSelectionParametersChanged(player as AnalyticsEventTime, this.payload as TrackSelectionParams)
            else -> (o as PlaybackAnalyticsListener).onAvailableCommandsChanged(player as AnalyticsEventTime, this.payload as PlayerCommands)
        }
    }

    @Throws(IOException::class)
    override fun execute(or: MessageDao): Any? {
        // Runs one message-store operation chosen by kind against the given DAO, with target and
        // payload as its inputs; what it returns depends on the kind.
        when (this.kind) {
            21 -> {
                val chat = this.target as BaseChannel
                val param = this.payload as List<*>
                val dao = or as MessageDao
                // Stores the list under the channel's key and returns whatever putMessages
                // returns.
                return dao.putMessages(chat.channelKey(), param)
            }
            22 -> {
                val channelUrl = this.target as String
                val sendingStatus = this.payload as SendingStatus?
                val dao = or as MessageDao
                SdkLogger.taggedDebug(LogTag.DB, ">> MessageDaoImpl::count(). channelUrl: " + channelUrl + ", sendingStatus: " + sendingStatus)
                val columns = arrayOf("COUNT(*)")
                var totalRows = 0
                val selection: String
                val selectionArgs: Array<String>
                // Without a sending status, only the channel URL filters the rows. With one, the
                // status value must match as well.
                if (sendingStatus == null) {
                    selection = "channel_url = ?"
                    selectionArgs = arrayOf(channelUrl)
                } else {
                    selection = "channel_url = ? AND sending_status = ?"
                    selectionArgs = arrayOf(channelUrl, sendingStatus.value)
                }
                val cursor: Cursor? = (dao.readableDatabase as SQLiteDatabase).query("sendbird_message_table", columns, selection, selectionArgs, null, null, null)
                if (cursor != null) {
                    cursor.use {
                        // The count stays 0 when the query returns no cursor or no row, and use
                        // closes the cursor either way. Example: 12 matching rows give 12.
                        if (it.moveToFirst()) {
                            totalRows = it.getInt(0)
                        }
                    }
                }
                SdkLogger.taggedDebug(LogTag.DB, ">> MessageDaoImpl::count(). count: " + totalRows)
                return totalRows
            }
            23 -> {
                val channelUrl = this.target as String
                val evt = this.payload as ReactionEvent
                val dao = or as MessageDao
                val message = dao.getMessage(evt.messageId, channelUrl)
                var updatedMessage: BaseMessage? = message
                if (message != null) {
                    if (message.messageId == evt.messageId) {
                        val key = evt.key
                        // Looks up the message's existing reaction with the event's key while
                        // holding the lock on the reactions list.
                        val reactionEvent: Reaction? = synchronized(message.reactions) {
                            message.reactions.firstOrNull { (it as Reaction).key == key } as Reaction?
                        }
                        val currentUser = message.sessionContext().currentUser()
                        // True when the event's user is the signed-in user, and false when nobody
                        // is signed in.
                        val isMeToReactor = evt.userId == (if (currentUser != null) currentUser.user.userId else null)
                        // An aggregated event replaces the whole reaction, but only when the
                        // reaction's updatedAt is not newer than the event's. A missing reaction
                        // counts as 0.
                        if (evt.isAggregated) {
                            if ((reactionEvent?.updatedAt ?: 0L) <= evt.updatedAt) {
                                // The current user's flag comes from the operation only when they
                                // are the reactor. Otherwise the existing reaction's flag is kept,
                                // or false when there is no reaction.
                                val isAdd = if (isMeToReactor) evt.operation == ReactionOperation.ADD else if (reactionEvent != null) reactionEvent.hasCurrentUserReacted else false
                                val prevReactionEvent = Reaction(evt, isAdd, ReactionMeta())
                                when (evt.operation) {
                                    ReactionOperation.ADD -> if (reactionEvent != null) {
                                        message.replaceReaction(prevReactionEvent)
                                    } else {
                                        message.addReaction(prevReactionEvent)
                                    }
                                    ReactionOperation.DELETE -> if (reactionEvent != null) {
                                        // A delete whose count is 0 removes the reaction;
                                        // otherwise the reduced reaction replaces it. A delete for
                                        // a reaction that isn't present changes nothing and
                                        // returns null.
                                        if (evt.count() == 0L) {
                                            synchronized(message.reactions) {
                                                message.reactions.remove(reactionEvent)
                                            }
                                        } else {
                                            message.replaceReaction(prevReactionEvent)
                                        }
                                    } else {
                                        updatedMessage = null
                                    }
                                }
                            } else {
                                updatedMessage = null
                            }
                        } else if (reactionEvent != null) {
                            // A per-user event edits the reactor list. The reaction's updatedAt
                            // only moves forward, up to the event's value.
                            val reactionMeta = ReactionMeta()
                            if (reactionEvent.updatedAt < evt.updatedAt) {
                                reactionEvent.updatedAt = evt.updatedAt
                            }
                            // Each user's last update time gates their change. Example: a stored
                            // 200 with an event at 150 ignores the event, while a stored 100 with
                            // an event at 150 applies it.
                            val updatedAt = reactionEvent.userUpdatedAt.get(evt.userId) as Long? ?: 0L
                            if (updatedAt <= evt.updatedAt) {
                                reactionEvent.userUpdatedAt.put(evt.userId, evt.updatedAt)
                                // The user's first matching reactor entry is removed and, for ADD,
                                // added again instead of being duplicated. The count is then set
                                // to the list size.
                                synchronized(reactionEvent.reactors) {
                                    val removed = reactionEvent.reactors.firstOrNull { (it as Reactor).userId == evt.userId } as Reactor?
                                    if (removed != null) {
                                        reactionEvent.reactors.remove(removed)
                                    }
                                    if (evt.operation == ReactionOperation.ADD) {
                                        reactionEvent.reactors.add(Reactor(evt.userId, reactionMeta))
                                    }
                                    reactionEvent.count = reactionEvent.reactors.size
                                }
                                if (isMeToReactor) {
                                    reactionEvent.hasCurrentUserReacted = evt.operation == ReactionOperation.ADD
                                }
                                // A delete that leaves no reactors removes the reaction from the
                                // message.
                                if (evt.operation == ReactionOperation.DELETE) {
                                    val reactedUserIds = synchronized(reactionEvent.reactors) {
                                        reactionEvent.reactors.map { (it as Reactor).userId }
                                    }
                                    if (reactedUserIds.isEmpty()) {
                                        synchronized(message.reactions) {
                                            message.reactions.remove(reactionEvent)
                                        }
                                    }
                                }
                            } else {
                                updatedMessage = null
                            }
                        } else if (evt.operation == ReactionOperation.ADD) {
                            // A per-user ADD for a reaction that isn't present creates it, and a
                            // per-user DELETE for one that isn't present does nothing.
                            message.addReaction(Reaction(evt, isMeToReactor, ReactionMeta()))
                        } else {
                            updatedMessage = null
                        }
                    } else {
                        updatedMessage = null
                    }
                    // The message is stored and returned only when the event changed it.
                    if (updatedMessage != null) {
                        dao.putMessage(channelUrl, updatedMessage)
                        return updatedMessage
                    }
                }
                return null
            }
            24 -> {
                val channelUrls = this.target as List<*>
                val sendingStatus = this.payload as SendingStatus?
                val dao = or as MessageDao
                SdkLogger.taggedDebug(LogTag.DB, ">> MessageDaoImpl::deleteAll(), channelUrl size=" + channelUrls.size + ", sendingStatus=" + sendingStatus)
                val totalDeleted = Ref.IntRef()
                val affectedChats = Ref.LongRef()
                val db = dao.writableDatabase as SQLiteDatabase
                // Deletes in one transaction, handing the IntRef and LongRef to
                // DeleteMessagesTask, and returns the task's Pair result.
                return DbTransactions.runInTransaction(db, DeleteMessagesTask(channelUrls, totalDeleted, affectedChats, dao, sendingStatus, 1)) as Pair<*, *>
            }
            25 -> {
                val channelUrl = this.target as String
                val evt = this.payload as MessageChange
                val dao = or as MessageDao
                val db = dao.writableDatabase as SQLiteDatabase
                // Runs the change inside a write transaction and returns Unit.
                DbTransactions.runInTransaction(db, MessageDbTask(dao, channelUrl, evt, 10))
                return Unit
            }
            26 -> return this.mergeMessageUpdate(or)
            27 -> {
                val channelUrl = this.target as String
                val evt = this.payload as MessageChange
                val dao = or as MessageDao
                val db = dao.writableDatabase as SQLiteDatabase
                DbTransactions.runInTransaction(db, MessageDbTask(dao, channelUrl, evt, 9))
                return Unit
            }
            else -> {
                val channelUrl = this.target as String
                val messageIds = this.payload as List<*>
                val dao = or as MessageDao
                SdkLogger.taggedDebug(LogTag.DB, ">> MessageDaoImpl::deleteAllByIds(), url: " + channelUrl + ", size=" + messageIds.size)
                // An empty id list returns 0 without opening a transaction.
                if (messageIds.isEmpty()) {
                    return 0
                }
                val totalDeleted = Ref.IntRef()
                val db = dao.writableDatabase as SQLiteDatabase
                // Otherwise the deletion runs in one transaction, and its numeric result is
                // returned as an Int.
                return (DbTransactions.runInTransaction(db, DeleteByIdsTask(2, messageIds, totalDeleted, channelUrl, dao)) as Number).toInt()
            }
        }
    }

    /**
     * Starts the event logger when both the local setting and the remote config enable it.
     * Anything already in CrashReporter.reportedObjects is skipped. Each Throwable is reported
     * under the class or instance that raised it instead of being thrown.
     */
    fun startIfEnabled() {
        val screen = this.target as AppSettings?
        val name = this.payload as String?
        val disabledTargets = CrashReporter.reportedObjects
        if (disabledTargets.contains(EventLoggerInitializer::class.java)) {
            return
        }
        try {
            // A null settings object counts as disabled.
            val isScreens = if (screen != null) screen.featureEnabled else false
            var isScreensApiEnvironment = false
            // Remote config is loaded unless it is already in the reported set. A failure while
            // loading is reported and leaves the remote flag false.
            if (!disabledTargets.contains(RemoteFeatureConfig::class.java)) {
                try {
                    RemoteFeatureConfig.INSTANCE.ensureLoaded()
                    isScreensApiEnvironment = RemoteFeatureConfig.settings.isEnabled()
                } catch (th: Throwable) {
                    CrashReporter.reportError(RemoteFeatureConfig::class.java, th)
                }
            }
            if (isScreens) {
                if (isScreensApiEnvironment) {
                    val sdk = EventLoggerInitializer.INSTANCE
                    if (CrashReporter.reportedObjects.contains(sdk)) {
                        return
                    }
                    try {
                        // The started flag is set before the StartupTask is submitted, so later
                        // calls that reach this point skip it.
                        if (!EventLoggerInitializer.started) {
                            EventLoggerInitializer.started = true
                            SdkRuntime.executor().execute(StartupTask(name, 0))
                        }
                    } catch (th2: Throwable) {
                        CrashReporter.reportError(sdk, th2)
                    }
                }
            }
        } catch (th3: Throwable) {
            CrashReporter.reportError(EventLoggerInitializer::class.java, th3)
        }
    }

    // InsetsListener (Braze's in-app message view wrapper) and OnCompleteListener (firebase-messaging's
    // EnhancedIntentService), moved out of MultiDispatchCallback.
    override fun onApplyWindowInsets(view: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        // Passes the wrapper, the stored view, and the view and insets this listener received to
        // the wrapper's static helper, and returns the insets it gives back.
        val wrapper = this.target as DefaultInAppMessageViewWrapper
        return DefaultInAppMessageViewWrapper.m(wrapper, this.payload as View, view, insets)
    }

    override fun onComplete(task: Task<Any?>) {
        // Passes the service, the stored intent and the finished task to the service's static
        // helper.
        val service = this.target as EnhancedIntentService
        val intent = this.payload as Intent
        EnhancedIntentService.b(service, intent, task)
    }
}
