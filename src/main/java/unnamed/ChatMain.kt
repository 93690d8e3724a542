/*
 * Coordinates a chat session's local caching around connection events. The constructor builds lazy
 * managers and database holders, subscribes both the managers and this instance to the
 * connection's event dispatcher, and registers a command factory. onEvent clears session state on
 * logout and stops caching jobs on disconnect. On a connect it queues a task on the single
 * database thread; a reconnect first re-syncs app configs and may re-enter open channels.
 * syncAppConfigs2 pages through app settings by timestamp, then by token, applies message purge
 * offsets, and hands caching setup to the database thread. destroy2 tears down the connection
 * side, then the caching jobs, executors and database, in that order.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

class ChatMain(
    appId: String,
    @JvmField val connection: ChannelSession,
    createLocalCacheModule: CacheModuleFactory,
    syncModule: CacheModuleFactory
) : EventSubscriber {
    /**
     * Lazy, but forced during construction because the init block passes getManagers() to the
     * dispatcher.
     */
    @JvmField val managers: LazyValue<*> = LazyValues.create(ProviderLambda2(this, 0))
    /**
     * Single thread, so the reconnect task and the caching setup task submitted here run one at a
     * time in submission order.
     */
    @JvmField val dbExecutor: ExecutorService = Executors.newSingleThreadExecutor(SdkThreadFactory("scm-dbt"))
    @JvmField val ceExecutor: ExecutorService = ExecutorFactory.newNamedExecutor("scm-ce")
    /**
     * Built lazily from createLocalCacheModule; destroy2 reads it as a LocalDatabase to destroy
     * its delegate.
     */
    @JvmField val database: LazyValue<*> = LazyValues.create(ProviderLambda2(createLocalCacheModule, this))

    init {
        LazyValues.create(ProviderLambda2(this, 3))
        LazyValues.create(ProviderLambda3(this, 2))

        val connectionExecutor = connection.connectionExecutor as ConnectionExecutor
        connectionExecutor.eventDispatcher.subscribe(getManagers())
        connectionExecutor.eventDispatcher.subscribe(this)
        // Stored under the fixed key chat_command_factory_id, replacing any factory already held
        // under that key.
        val chatCommandFactory = PendingEntry(connection)
        connectionExecutor.getCommandSender().getFactoryRegistry().factories["chat_command_factory_id"] = chatCommandFactory
    }

    /**
     * Routes a received command to logout, disconnect or connect handling, then invokes callback
     * unless a step throws; commands of any other type only run the callback.
     */
    override fun onEvent(command: ReceivedCommand, callback: DispatchLambda9) {
        AppLogger2.debug("onEvent() called with: command = [${command::class.simpleName}]")
        when (command) {
            is LogoutCommand -> { handleLogout2() }
            is DisconnectCommand, ConnectionClosed -> {
                AppLogger2.info("handleDisconnect")
                stopLocalCachingJobs2(StorageMode2.NONE)
            }
            is ConnectedCommand -> {
                // ReconnectedCommand is a kind of ConnectedCommand: only a reconnect re-syncs
                // configs and re-enters channels, while every connect then checks the push token
                // and queues the database task.
                if (command is ReconnectedCommand) {
                    // The token is Re- followed by System.nanoTime(), which tags this sync in the
                    // log and is passed to the setup task; with a null handler nothing calls
                    // onConnected.
                    syncAppConfigs2(connection.getCurrentUser(), null, "Re-${System.nanoTime()}", null)
                    val channelMap = OpenChannel.openChannels
                    // The snapshot is taken under the map's lock, so the blocking channel entry
                    // below runs without holding it.
                    val channels = synchronized(channelMap) {
                        channelMap.values.toList()
                    }
                    AppLogger2.debug("Enter open channels: ${channels.size}")
                    val autoEnterChannels =
                        (ChatSdk.getChatMain(true).connection.connectionExecutor as ConnectionExecutor).sessionState.autoEnterChannels
                    if (autoEnterChannels) {
                        // Channels that cannot be entered again are dropped.
                        val disconnectedChannels = channels.filter { channel ->
                            try {
                                // Channels are entered one after another: the request is sent and
                                // this thread waits on the latch until the callback counts it
                                // down, leaving any error in ref.
                                val latch = CountDownLatch(1)
                                val ref = Ref.ObjectRef<SessionError>()
                                val handler = EnterResultCallback(ref, latch)
                                val request = EnterChannelRequest(channel.url, 0)
                                (channel.session.connectionExecutor as ConnectionExecutor).getCommandSender()
                                    .send(false, request, EnterResponseHandler(channel, handler, 0))
                                latch.await()
                                // A stored error is rethrown so the catch marks the channel as
                                // failed, just like an exception from sending.
                                ref.element?.let { throw it }
                                false
                            } catch (e: Exception) {
                                true
                            }
                        }
                        // Only channels that failed to re-enter are removed from the registry, by
                        // url.
                        disconnectedChannels.forEach { OpenChannelRegistry.removeByUrl(it.url) }
                    }
                }
                val tokenStatus = PushHelper.tokenStatus
                AppLogger2.debug(">> SendbirdPushHelper::retryPendingAction() tokenStatus : $tokenStatus")
                // This branch only logs that a push token still needs registering; no registration
                // starts here.
                if (tokenStatus.get() == PushTokenStatus.NeedToRegisterPushToken) {
                    AppLogger2.debug("registerPushToken. handler: null")
                }
                // The result of submitOrNull is ignored, so the event still completes when nothing
                // is queued.
                ExecutorExtensions.submitOrNull(dbExecutor, ChatMainRunnable(this, 9))
            }
            else -> {}
        }
        callback.invoke()
    }

    /**
     * Stops the connection side first: refresh timer, request scheduler, worker pool with each
     * worker's executor and client, and the state and network listeners. It then clears caches per
     * storageMode, stops the managers' jobs and executors, removes this subscriber's event
     * executor and destroys the database.
     */
    fun destroy2(storageMode: StorageMode2) {
        AppLogger2.debug("SendbirdChatMain destroy called")
        val connectionExecutor = connection.connectionExecutor as ConnectionExecutor
        val networkMonitor = connectionExecutor.networkMonitor
        val sessionState = connectionExecutor.sessionState
        sessionState.refreshTimer.stop()
        connectionExecutor.requestQueue.scheduler.stop()

        AppLogger.debug("SendbirdAuthMain destroy called")
        val workerPool = connectionExecutor.getWorkerPool()
        AppLogger.debug("destroy")
        // shutdownNow interrupts running tasks and drops queued ones, and each worker's client is
        // closed after its executor.
        workerPool.getExecutor().shutdownNow()
        for (worker in workerPool.workers.values) {
            AppLogger.debug("destroy(${worker.key})")
            worker.executor.shutdownNow()
            worker.client.close()
        }
        // Detaching connectionExecutor from both notifiers keeps later state and network changes
        // from reaching it.
        connectionExecutor.stateNotifier.listeners.remove(connectionExecutor)
        networkMonitor.listeners.remove(connectionExecutor)
        // Android throws when the callback is not registered; the failure is logged and teardown
        // continues.
        try {
            networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor.networkCallback.value as ConnectivityCallback)
        } catch (e: Exception) {
            AppLogger.warn("unregisterNetworkCallback fails: ${e.message}")
        }
        connectionExecutor.onDestroy.invoke()

        // Runs before the sync jobs and executors below are stopped, so its cache clearing still
        // finds them.
        stopLocalCachingJobs2(storageMode)
        val qs = getManagers()
        AppLogger2.debug("destroy")
        // The pending list is copied and cleared under its lock; a leftover entry is logged and
        // the steps after this block still run.
        try {
            synchronized(qs.pendingListeners) {
                val pending = qs.pendingListeners.toList()
                qs.pendingListeners.clear()
                val iterator = pending.iterator()
                if (iterator.hasNext()) {
                    // No leftover entry can be handled at this point; any entry fails.
                    if (iterator.next() == null) {
                        throw NullPointerException()
                    }
                    throw ClassCastException()
                }
            }
        } catch (e: RuntimeException) {
            AppLogger2.debug("pending listeners dropped on destroy: $e")
        }
        // Channel and message syncs are stopped here whatever storageMode was, even if
        // stopLocalCachingJobs2 already stopped them for DB_ONLY or DB_AND_MEMORY.
        val cacheManager = qs.getCacheManager()
        AppLogger2.debug("stopSyncManagers() called")
        cacheManager.stopChannelSyncs()
        cacheManager.stopMessageSyncs()
        qs.channelSyncJobs.cancel()
        qs.messageSyncJobs.cancel()
        qs.changeLogJobs.cancel()
        qs.pollJobs.cancel()
        qs.reactionJobs.cancel()
        qs.workerExecutor.shutdownNow()
        qs.callbackExecutor.shutdownNow()
        val dispatcher = (connection.connectionExecutor as ConnectionExecutor).eventDispatcher
        // The executor bound to this subscriber is removed under the map's lock, and shutdown lets
        // events it already queued finish.
        synchronized(dispatcher.subscriberExecutors) {
            val eventService = dispatcher.subscriberExecutors.remove(this) as ExecutorService?
            if (eventService != null && !eventService.isShutdown) {
                eventService.shutdown()
            }
        }
        (database.value as LocalDatabase).destroyDelegate()
        // shutdown, unlike the shutdownNow calls above, still runs tasks already queued on these
        // two executors.
        dbExecutor.shutdown()
        ceExecutor.shutdown()
    }

    /**
     * Sends an app settings request anchored at tsOrToken and blocks on get() for the result; a
     * failure yields null, which ends the paging loop in syncAppConfigs2.
     */
    fun getAppSettings2(tsOrToken: MessageAnchor?): AppSettings? {
        AppLogger2.debug("getAppSettings() tsOrToken = [$tsOrToken]")
        val result = (connection.connectionExecutor as ConnectionExecutor).getCommandSender()
            .sendAsync(AppSettingsRequest(tsOrToken), null).get() as CommandResult
        return when (result) {
            is SuccessResult<Any?> -> AppSettings(result.value as JsonObjectData)
            is FailureResult -> {
                AppLogger2.debug("Failed to get app settings")
                null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Forces the lazy managers and casts them to ChannelContext.
     */
    fun getManagers(): ChannelContext = managers.value as ChannelContext

    /**
     * Blanks the session key, token and user data, wipes memory and database caches, then clears
     * the chat preferences entirely, which also drops the changelog base timestamp that
     * stopLocalCachingJobs2 writes back.
     */
    fun handleLogout2() {
        AppLogger2.info("handleLogout()")

        val session = connection
        val sessionState = (session.connectionExecutor as ConnectionExecutor).sessionState
        sessionState.sessionKey = ""
        sessionState.sessionToken = null
        session.userData = null

        stopLocalCachingJobs2(StorageMode2.DB_AND_MEMORY)
        ChatPreferences.store.clear()

        AppLogger2.info("clearAckedCache()")
        PushHelper.ackedCache.clear(true)
    }

    /**
     * Opens the cache database once, under the database object's lock. A later call finds isOpened
     * set and only counts down config.latch, so the latch is released in both branches.
     */
    fun openDatabase(context: Context, config: ShortDramaStateField) {
        val qs = getManagers()
        val h = qs.getCacheManager()
        val db = h.database
        synchronized(db) {
            AppLogger2.debugTagged(LogTag.DB, ">> DB::open(), isOpened: ${db.isOpened}")
            AppLogger2.debug(">> SendbirdChat database onStarted")
            if (db.isOpened) {
                AppLogger2.debugTagged(LogTag.DB, "++ database is already opened")
                AppLogger2.debug(">> SendbirdChat database onCompleted")
                (config.latch as CountDownLatch).countDown()
            } else {
                val dbHelper = DatabaseHelper(context, config)
                val writableDatabase = dbHelper.writableDatabase
                val readableDatabase = dbHelper.readableDatabase
                // All three DAOs share the same writable and readable handles from one helper.
                db.channelDao = ChannelDao(writableDatabase, readableDatabase)
                db.messageDao = MessageDaoImpl(writableDatabase, readableDatabase)
                db.userDao = UserDao(writableDatabase, readableDatabase)
                db.helper = dbHelper
                // isOpened is set only after every DAO and the helper are assigned, so a later
                // call under this lock finds them all in place.
                db.isOpened = true
                AppLogger2.debug(">> SendbirdChat database onCompleted")
                (config.latch as CountDownLatch).countDown()
            }
        }
    }

    /**
     * Refreshes AppInfo from the session's app info data and pages through app settings when
     * configSyncNeeded is true. It then queues caching setup on the database thread; if
     * submitOrNull returns null and a handler exists, the handler is told directly with user and
     * error.
     */
    fun syncAppConfigs2(user: User3?, error: SessionError?, token: String?, handler: ConnectHandler?) {
        val currentState = connection
        val initStatus = (currentState.connectionExecutor as ConnectionExecutor).sessionState.appInfoData
        if (initStatus != null) {
            // Creates AppInfo on first use and updates that object in place on later calls.
            val manager = currentState.appInfo as AppInfo?
            if (manager == null) {
                currentState.appInfo = AppInfo(initStatus)
            } else {
                manager.update(initStatus)
            }
        }

        val isConfigNeeded = (connection.appInfo as AppInfo?)?.configSyncNeeded
        AppLogger2.debug("syncAppConfigs() configSyncNeeded=${isConfigNeeded}")

        if ((connection.appInfo as AppInfo?)?.configSyncNeeded == true) {
            // Paging starts from the stored config timestamp, or with a null anchor when none was
            // saved.
            val tsValue = ConfigPreferences.store.getNumber("KEY_CURRENT_APP_CONFIG_TS")
            var ts: MessageAnchor? = tsValue?.let { TimestampAnchor(it.toLong()) }

            while (true) {
                // Each round fetches one page; a failed request ends the loop before that page's
                // timestamp is stored.
                val settings = getAppSettings2(ts) ?: break
                val qs = getManagers()
                val configs = settings.configs
                AppLogger2.debug("applyAppConfigs() configs = [$configs]")
                // Only message_purge_offset is applied; an absent or non-object value is skipped,
                // but the page timestamp is still saved.
                val purgeOffset = configs["message_purge_offset"] as JsonValue?
                if (purgeOffset != null) {
                    val offsetObject = JsonValues.asObjectOrNull(purgeOffset)
                    if (offsetObject != null) {
                        val h = qs.getCacheManager()
                        val offsetMap = JsonMaps.toLinkedHashMap(offsetObject)
                        // Under the cache manager's lock every cached channel gets the offsets,
                        // while stored messages are purged only when local caching is on.
                        synchronized(h) {
                            AppLogger2.debug("updateMessagePurgeOffset() messagePurgeOffsetMap: $offsetMap")
                            for (channel in h.channelDataSource.getCachedChannels()) {
                                ChannelUpdates.update(channel, PurgeOffsetUpdater(h, offsetMap))
                            }
                            if ((h.session.useLocalCaching as AtomicBoolean).get()) {
                                h.applyMessagePurgeOffsets(offsetMap)
                            }
                        }
                    }
                }
                // Saved after each page, so if a later page fails the next sync starts from the
                // last page that was applied.
                ConfigPreferences.store.putLong("KEY_CURRENT_APP_CONFIG_TS", settings.timestamp)
                if (!settings.hasMore) break
                // Pages after the first are anchored by the returned token instead of a timestamp.
                ts = TokenAnchor(settings.nextToken)
            }
        }

        AppLogger2.debug(
            "[$token] >> setupLocalCachingDataAndNotify(). useLocalCaching: ${(connection.useLocalCaching as AtomicBoolean).get()}, " +
                "e: ${Log.getStackTraceString(error)}"
        )
        val executeResult = ExecutorExtensions.submitOrNull(dbExecutor, SetupLocalCachingTask(this, error, token, handler, user, 3))
        if (executeResult == null && handler != null) {
            handler.onConnected(user, error)
        }
    }

    /**
     * When an auto-resender exists it is taken offline and its futures are cancelled. MEMORY_ONLY
     * then empties the in-memory caches, DB_ONLY clears the database, DB_AND_MEMORY does both in
     * that order, and NONE does nothing more.
     */
    fun stopLocalCachingJobs2(clearCache: StorageMode2) {
        AppLogger2.info("stopLocalCachingJobs(), clearCache: $clearCache")
        val qs = getManagers()
        AppLogger2.info("stopLocalCachingJobs() clearCache=$clearCache")

        val resender = qs.getMessageQueue().autoResender
        if (resender != null) {
            synchronized(resender) {
                AppLogger2.infoTagged(LogTag.AUTO_RESENDER, "onDisconnected")
                (resender.isOnline as AtomicReference<Any?>).set(false)
                for (future in resender.futures as ArrayList<Future<*>>) {
                    // cancel(true) also interrupts tasks that are already running.
                    future.cancel(true)
                }
                (resender.futures as ArrayList<*>).clear()
            }
        }

        if (clearCache == StorageMode2.MEMORY_ONLY || clearCache == StorageMode2.DB_AND_MEMORY) {
            val h = qs.getCacheManager()
            val channelDs = h.channelDataSource
            AppLogger2.debug(">> ChannelDataSource::clearCache()")
            // Each data source is emptied under its own lock; the open channel map is cleared
            // under its monitor, the same one onEvent uses for its snapshot.
            channelDs.channelCache.clear()

            val messageDs = h.messageDataSource
            AppLogger2.debug(">> MessageDataSource::clearMemoryCache()")
            messageDs.lock.withLock {
                messageDs.messages.clear()
                messageDs.messageIndex.clear()
            }

            val userDs = h.userDataSource
            AppLogger2.debug(">> UserDataSource::clearMemoryCache()")
            userDs.lock.withLock {
                userDs.users.clear()
            }

            val liveChannels = OpenChannel.openChannels
            synchronized(liveChannels) {
                liveChannels.clear()
            }
            qs.cacheLoaded.set(false)
        }

        if (clearCache == StorageMode2.DB_ONLY || clearCache == StorageMode2.DB_AND_MEMORY) {
            val h = qs.getCacheManager()
            AppLogger2.debug("stopSyncManagers() called")
            h.stopChannelSyncs()
            h.stopMessageSyncs()

            // Messages still queued for resend are removed through the owning context's cache
            // manager, and the removal result is dispatched to that context before the queue is
            // emptied.
            val pendingResender = qs.getMessageQueue().autoResender
            if (pendingResender != null) {
                synchronized(pendingResender) {
                    AppLogger2.infoTagged(LogTag.AUTO_RESENDER, "clearAll")
                    for (future in pendingResender.futures as ArrayList<Future<*>>) {
                        future.cancel(true)
                    }
                    (pendingResender.futures as ArrayList<*>).clear()
                    val owner = pendingResender.channelContext as ChannelContext
                    val queue = pendingResender.pendingQueue as LinkedBlockingQueue<*>
                    val removed = owner.getCacheManager().removePendingMessages(queue.toList())
                    owner.dispatch(ChannelContextTask(6, removed))
                    queue.clear()
                }
            }
            AppLogger2.debug("clearing db caches.")

            val cacheManager = qs.getCacheManager()
            val channelDs = cacheManager.channelDataSource
            AppLogger2.debug(">> ChannelDataSource::clearDb()")
            AppLogger2.debug(">> ChannelDataSource::resetAllMessageChunk()")
            // With DB_AND_MEMORY the memory cache was emptied above, so this list is empty and no
            // message chunk is reset; with DB_ONLY each cached channel is reset in the writer and
            // in memory, then saved before the table is cleared.
            val channels = channelDs.channelCache.values.toList()
            for (channel in channels) {
                channelDs.dbWriter.submit(ChannelChunkReset(channel, 0))
                ChannelUpdates.update(channel, ChannelActions.resetMessageChunk)
            }
            channelDs.saveChannels(channels, CacheScope.MEMORY_AND_DB)
            channelDs.withDatabase(true, true, ChannelDbClearTask(11))

            val messageDs = cacheManager.messageDataSource
            AppLogger2.debug(">> MessageDataSource::clearDb()")
            messageDs.withDatabase(true, true, MessageDbClearTask(24))

            cacheManager.userDataSource.clearDb()

            // Keep the changelog base timestamp across the reset.
            val prefs = ChatPreferences.store
            val changeLogBaseTs = prefs.getNumber("KEY_CHANGELOG_BASE_TS")
            // Clearing removes every key, so the saved timestamp is written back right away; when
            // none was stored the store stays empty.
            prefs.clear()
            changeLogBaseTs?.let { ts ->
                prefs.putLong("KEY_CHANGELOG_BASE_TS", ts.toLong())
            }
        }
    }
}
