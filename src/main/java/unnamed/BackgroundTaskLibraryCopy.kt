// Library copy (served: androidx.work:work-runtime; not served: the chat SDK): members R8 merged into BackgroundTask; kept out of the build.
package unnamed

import androidx.work.impl.WorkDatabase
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.withLock

// Members of class BackgroundTask, moved here verbatim.
// Cases of the `when (kind)` in call.
class BackgroundTask {
            /**
             * Returns at once while the settings' enabled flag is false. Otherwise it loads from
             * the database once per context and refreshes the store. Only when exception is null
             * does it also reset sync, clear caches and resume resending.
             */
            2 -> {
                val sb = firstArg as ChannelContext
                val callerTag = secondArg as String
                val exception = thirdArg as SessionError?
                if (!(sb.settings.enabled as AtomicBoolean).get()) return Unit
                // loadedFromDb guards the one-time load. It is set to true only after the local
                // and pending loads below have been started.
                if (!sb.loadedFromDb.get()) {
                    AppLogger2.dev("[$callerTag] loading from db")
                    val store = sb.messageStore()
                    val autoResendEnabled = sb.settings.isAutoResendEnabled()
                    val dao = store.messageDao
                    AppLogger2.dev(">> MessageDataSource::loadAllLocalMessages() autoResendEnabled=$autoResendEnabled")
                    // Local messages load through a task submitted to the DAO, and
                    // AutoResendCallback gets the auto-resend setting read just above.
                    dao.submitTask(
                        null,
                        AutoResendCallback(
                            autoResendEnabled,
                            dao,
                        ),
                    )
                    // Pending messages go straight into the resender's queue. With no resender,
                    // none are loaded here.
                    val queueStore = sb.sender().messageHandler
                    if (queueStore != null) {
                        val pendingDao = (queueStore.owner as ChannelContext).messageStore().messageDao
                        AppLogger2.dev(">> MessageDataSource::loadAllPendingMessages()")
                        // A disabled store gives an empty list. Otherwise the per-channel pending
                        // map's values are read while the DAO lock is held.
                        val messages = if (pendingDao.store.isDisabled()) {
                            emptyList<Any?>()
                        } else {
                            pendingDao.lock.withLock {
                                CollectionUtils.toList(pendingDao.pendingMessagesByChannel.values)
                            }
                        }
                        (queueStore.pendingQueue as LinkedBlockingQueue<Any?>).addAll(messages)
                    }
                    sb.loadedFromDb.set(true)
                    val messageStore = sb.messageStore()
                    // The check runs under the store's monitor, so only one caller can see started
                    // as false and begin a reduce.
                    synchronized(messageStore) {
                        val beforeSize = Ref.LongRef()
                        // This is the database file's size in bytes. File.length returns 0 for a
                        // missing file, so a missing file never starts a reduce.
                        beforeSize.element = (messageStore.context.app as AppInfo).context.getDatabasePath("sendbird_master.db").length()
                        AppLogger2.debug("reduceDbSizeIfExceedsMaxSize. dbSize: ${beforeSize.element}, maxDbSizeB: ${messageStore.cacheSizeLimit}, emptying: ${messageStore.started.get()}")
                        // started marks a reduce that is already under way. For example, with a 60
                        // MB file and a 50 MB limit, the first caller sets started and submits one
                        // task, and later callers skip the reduce.
                        if (!messageStore.started.get()) {
                            if (beforeSize.element > messageStore.cacheSizeLimit) {
                                messageStore.started.set(true)
                                val reduceTask = ReduceDbSizeTask(1, messageStore, beforeSize)
                                // Each reduce gets its own one-thread executor. shutdown still
                                // lets the submitted task run, and then lets the thread end.
                                val executor = Executors.newSingleThreadExecutor(SdkThreadFactory("ccm-rdsiems"))
                                executor.submit(reduceTask)
                                executor.shutdown()
                            }
                        }
                    }
                }
                // The refresh runs on every enabled call, whether or not the load above ran.
                sb.messageStore().refresh()
                if (exception == null) {
                    sb.messageStore().syncManager.reset()
                    sb.messageStore().clearCaches()
                    val sender = sb.sender()
                    AppLogger2.dev("startAutoResender() called. auto resender exists: ${sender.messageHandler != null}")
                    val resender = sender.messageHandler
                    if (resender != null) {
                        // connected is set before resendAll while the resender's monitor is held,
                        // so resending starts with the flag already true.
                        synchronized(resender) {
                            AppLogger2.devTagged(LogTag.AUTO_RESENDER, "onConnected")
                            (resender.connected as AtomicReference<Boolean>).set(true)
                            resender.resendAll()
                        }
                    }
                }
                return Unit
            }
            /**
             * Stores the single message for the channel through the sender's request dispatcher
             * and returns the result of the upsert.
             */
            4 -> {
                val sbMessageSender = firstArg as MessageSender
                val channel = secondArg as BaseChannel
                val message = thirdArg as BaseMessage
                return sbMessageSender.requestDispatcher.store().upsertMessages(
                    channel,
                    ListFactory.singletonList(message),
                )
            }
            /**
             * Drains syncQueue until poll returns null, running one back sync for each queued set
             * of params. params.element keeps the most recent params, where the caller can read
             * it.
             */
            5 -> {
                val r = firstArg as MessageSyncRunner
                val params = secondArg as Ref.ObjectRef<Any?>
                val runningSync = thirdArg as Ref.ObjectRef<Any?>
                var jobParams: SyncParams?
                while ((r.syncQueue.poll() as SyncParams?).also { jobParams = it } != null) {
                    AppLogger2.debug("sync params: $jobParams")
                    params.element = jobParams
                    val channel = ChannelContext.findChannel(r.channelContext, r.channelType, true, r.channelUrl)
                    AppLogger2.debug("run for channel ${channel.getUrl()}, ${System.identityHashCode(channel)}")
                    // The source picks the back sync. CONSTRUCTOR also starts change-log sync on
                    // the runner's executor, FETCH then extends the chunk with the fetched list,
                    // and DISPOSE runs only its back sync.
                    when (jobParams!!.source) {
                        SyncSource.CONSTRUCTOR -> {
                            AppLogger2.debug("MessageSyncRunner:startChangeLogsSync(${r.channelUrl})")
                            FlowLifecycleUtils.runOn(
                                r.executor,
                                ChangeLogSyncTask(r, 8),
                            )
                            val chunk = ChannelHelper.runOnChannel(
                                channel,
                                MultiCaseLambda2.CASE_3,
                            ) as MessageChunk
                            AppLogger2.debug("backSyncFromConstructor. params: $jobParams, chunk: $chunk")
                        }
                        SyncSource.FETCH -> {
                            val chunk = ChannelHelper.runOnChannel(
                                channel,
                                MultiCaseLambda2.CASE_5,
                            ) as MessageChunk
                            AppLogger2.debug("backSyncFromFetch. params: $jobParams, chunk: $chunk")
                            if (jobParams is SyncParams) {
                                AppLogger2.debug("extending chunk from fetched list. chunk: ${(jobParams as SyncParams).fetchedChunk}")
                                ChannelHelper.runOnChannel(
                                    channel,
                                    CaseLambda(
                                        jobParams!!,
                                        r,
                                        channel,
                                        4,
                                    ),
                                )
                            }
                        }
                        SyncSource.DISPOSE -> {
                            val chunk = ChannelHelper.runOnChannel(
                                channel,
                                MultiCaseLambda2.CASE_4,
                            ) as MessageChunk
                            AppLogger2.debug("backSyncFromDispose. params: $jobParams, chunk: $chunk")
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    AppLogger2.debug("runningMessageSync=null")
                    // Two actions go to the state handler after each job. The second is in
                    // finally, so it is dispatched even when the first throws. That exception is
                    // stored in runningSync and rethrown, which ends the loop.
                    try {
                        r.stateHandler.dispatch(
                            ActionLambda3(1, 6),
                        )
                    } catch (e: Exception) {
                        runningSync.element = e
                        throw e
                    } finally {
                        r.stateHandler.dispatch(
                            ActionLambda3(1, 7),
                        )
                    }
                }
                return Unit
            }
            /**
             * Adds the rows that the query returns for id to results, then returns the WorkSpec
             * for id from the second DAO.
             */
            6 -> {
                val processor = firstArg as WorkProcessor
                val results = secondArg as ArrayList<*>
                val id = thirdArg as String
                val workDatabase: WorkDatabase = processor.workDatabase
                val dao = workDatabase.x()
                (results as ArrayList<Any?>).addAll(
                    ChannelHelper.runBlockingQuery(
                        dao.db,
                        true,
                        false,
                        WorkSpecQuery(
                            id,
                            3,
                        ),
                    ) as List<Any?>,
                )
                return workDatabase.w().getWorkSpec(id)
            }
            /**
             * Connects on the initializer's executor. If the chat main object cannot be obtained,
             * the callback gets the not-ready error and nothing is queued.
             */
            7 -> {
                val connectCallback = firstArg as SendbirdConnectCallback
                val userId = secondArg as String
                val accessToken = thirdArg as String
                val sb = try {
                    SendbirdChatInitializer.getChatMain(true)
                } catch (e: Exception) {
                    AppLogger2.devThrowable(e)
                    ChatHelper.notifyError(
                        connectCallback,
                        SwitchingLambda.notReadyErrorAlt,
                    )
                    return Unit
                }
                // The request id is System.nanoTime in decimal, so 123456789012 becomes
                // "123456789012". It is not a wall-clock time.
                val requestId = System.nanoTime().toString()
                FlowLifecycleUtils.runOnExecutor(
                    SendbirdChatInitializer.ceExecutor,
                    MessageTask(
                        connectCallback,
                        sb,
                        userId,
                        accessToken,
                        requestId,
                        2,
                    ),
                )
                return Unit
            }
}

// Cases 1 (the chat SDK's cancelable executor: a finished task leaves its pending futures) and 3 (the chat SDK's
// connection executor, built by SendbirdConnectTask) of call, moved here verbatim.
class BackgroundTask {
            /**
             * Runs the action, then removes this task's future from pendingFutures under that
             * collection's lock, so a finished task does not stay listed. The result is returned
             * only after the removal.
             */
            1 -> {
                val action = firstArg as Callable<*>
                val ec = secondArg as DelegatingBase
                // hold.element must hold this task's future before the task runs. If it is still
                // null, UninitializedPropertyAccessException is thrown, after the action has
                // already run.
                val hold = thirdArg as Ref.ObjectRef<*>
                val result = action.call()
                synchronized(ec.pendingFutures) {
                    ec.pendingFutures.remove(
                        (hold.element
                            ?: throw UninitializedPropertyAccessException("lateinit property future has not been initialized"))
                            as Future<*>,
                    )
                }
                return result
            }
            /**
             * Hands the holder, the priority and the block to whichever executor executorRef holds
             * at the moment of the call.
             */
            3 -> {
                val executorHolder = firstArg as ControllerBinding
                val outerRef = secondArg as TaskPriority
                val execute = thirdArg as Function0<*>
                ((executorHolder.executorRef as AtomicReference<*>).get() as TaskExecutor).submit(executorHolder, outerRef, execute)
                return Unit
            }
}
