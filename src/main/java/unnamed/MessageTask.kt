/*
 * Wraps four chat-client jobs in one Callable so they can be submitted to an executor, with
 * category deciding how the five untyped slots are cast back and used. The failed-send path copies
 * the message and marks the copy failed or canceled. It then queues the original for automatic
 * resend, caches the copy, or removes it from the data source, and finally reports the copy to the
 * matching callback. The fallback path runs a request and turns its outcome into a success or
 * failure result. The connect path checks SDK readiness before connecting under the client lock,
 * and the last path runs a channel job on a fresh executor and waits for it.
 */
package unnamed

import android.util.Log
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.withLock

/**
 * Runs one of four jobs, chosen by [category]:
 * 0 reports a message that failed to send, 1 runs a fallback request,
 * 2 connects the client, anything else starts the local caching jobs.
 */
internal class MessageTask : Callable<Any?> {
    /**
     * The first constructor always sets 1 and the second accepts any value; any value other than
     * 0, 1 or 2 runs the caching branch.
     */
    val category: Int
    /**
     * The slots hold differently typed values for each category and call casts them back, so a
     * slot that does not match category throws ClassCastException only when call runs.
     */
    val primary: Any?
    val secondary: Any?
    val context: Any?
    val extra: Any?
    val callback: Any?

    constructor(
        params: FallbackRequest,
        handler: ResultHandler,
        cause: SessionError,
        router: CommandRouter,
        reqCommand: RequestCommand
    ) {
        // The handler goes into context and the cause into secondary, which matches the casts in
        // branch 1.
        category = 1
        primary = params
        context = handler
        secondary = cause
        extra = router
        callback = reqCommand
    }

    constructor(
        primary: Any?,
        secondary: Any?,
        context: Any?,
        extra: Any?,
        callback: Any?,
        category: Int
    ) {
        this.category = category
        this.primary = primary
        this.secondary = secondary
        this.context = context
        this.extra = extra
        this.callback = callback
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun call(): Any? {
        return when (category) {
            0 -> {
                val message = primary as BaseMessage
                val exception = secondary as SessionError
                val sender = context as MessageSender
                val channel = extra as BaseChannel
                val handler = callback
                val session = sender.context
                val channels = sender.channels
                val code = exception.code

                // A separate copy of the message is reported as failed
                val failed: BaseMessage? = if (message is CompletionValue) {
                    // Only CompletionValue, FileMessage and ChannelRef get a copy; for file and
                    // channel messages the attributes map is copied onto the new object. Any other
                    // type is logged, and the branch ends without a callback.
                    ClipModifiers.copy(message) as? CompletionValue
                } else if (message is FileMessage) {
                    val attributes = message.attributes
                    val copy = FileMessage(message.context, message.channels(), message.snapshot())
                    copy.attributes.putAll(attributes)
                    copy
                } else if (message is ChannelRef) {
                    val attributes = message.attributes
                    val copy = ChannelRef(message.context, message.channels(), message.snapshot())
                    copy.attributes.putAll(attributes)
                    copy
                } else {
                    ComposeLogger.warn("Creating failed message for unsendable message from SDK: " + message.javaClass.simpleName)
                    null
                }
                if (failed != null) {
                    // A FileMessageBase copy with code 800240 becomes CANCELED; every other case
                    // becomes FAILED. For example, a plain message with that same code still takes
                    // the FAILED branch below.
                    failed.setSendingStatus(if (failed is FileMessageBase && code == 800240) SendStatus.CANCELED else SendStatus.FAILED)
                    failed.errorCode = code
                }

                if (failed == null) {
                    Unit
                } else {
                    when (failed.sendingStatus) {
                        SendStatus.FAILED -> {
                            ComposeLogger.dev("autoResendEnabled: " + session.isAutoResendEnabled() + ", channelType: " + failed.channelType + ", autoResendable: " + failed.isAutoResendable + ", hasParams: " + (failed.params() != null))
                            // Automatic resend needs all three conditions: resend enabled in the
                            // session, a group channel and a resendable copy. Otherwise the copy
                            // is marked not registered and, for a group channel only, written to
                            // the cache.
                            if (session.isAutoResendEnabled() && failed.channelType == ChannelType.GROUP && failed.isAutoResendable) {
                                // When the copy is already registered, nothing is queued or
                                // logged.
                                if (!failed.autoResendRegistered) {
                                    val resender = sender.autoResender
                                    // registered is Unit whenever a resender exists, whether or
                                    // not the message was queued, and null without one; only this
                                    // value is logged.
                                    val registered = if (resender != null) {
                                        @Suppress("UNCHECKED_CAST")
                                        val queue = resender.queue as LinkedBlockingQueue<BaseMessage>
                                        // A pending message is queued only once per request id
                                        if (message.sendingStatus == SendStatus.PENDING &&
                                            !queue.any { it.requestId == message.requestId }
                                        ) {
                                            // The original message, not the failed copy, is
                                            // flagged, cached as pending and queued; the queue is
                                            // processed right away only when the resender's
                                            // running flag is true.
                                            message.autoResendRegistered = true
                                            message.setSendingStatus(SendStatus.PENDING)
                                            (resender.channelContext as ChannelContext).cache().putMessages(channel, listOf(message))
                                            ComposeLogger.devTagged(LogTag.AUTO_RESENDER, "register new message")
                                            queue.add(message)
                                            @Suppress("UNCHECKED_CAST")
                                            val running = (resender.running as AtomicReference<Boolean>).get()
                                            if (running) {
                                                resender.process()
                                            }
                                        }
                                        Unit
                                    } else {
                                        null
                                    }
                                    ComposeLogger.dev("autoResendRegistered: $registered")
                                }
                            } else {
                                failed.autoResendRegistered = false
                                if (failed.channelType == ChannelType.GROUP) {
                                    channels.cache().putMessages(channel, listOf(failed))
                                }
                            }
                        }

                        SendStatus.CANCELED -> {
                            val channelCache = channels.cache()
                            val dataSource = channelCache.dataSource
                            ComposeLogger.dev(">> MessageDataSource::cancelMessage(), requestId = " + failed.requestId)
                            // The canceled message is removed from the data source first through
                            // the predicate, then again directly under the data source lock, and
                            // only then is a channel event dispatched.
                            dataSource.removeMatching(emptyList(), false, MessagePredicate(failed, 13))
                            dataSource.lock.withLock {
                                dataSource.removeMessage(failed)
                            }
                            channels.dispatch(ChannelEvent(1, 5))
                        }

                        else -> {}
                    }

                    // This runs for every status of the copy; each copy type expects its own
                    // callback type, and the safe cast silently skips a handler of another type.
                    when (failed) {
                        is CompletionValue -> (handler as? CompletionCallback)?.onSent(failed, exception)
                        is FileMessage -> (handler as? ResultWaiter)?.onSent(failed, exception)
                        is ChannelRef -> (handler as? MessageContext)?.onSent(failed, exception)
                        else -> ComposeLogger.warn("Failed from sending unsendable message from SDK: " + failed.javaClass.simpleName)
                    }
                    Unit
                }
            }

            1 -> {
                val params = primary as FallbackRequest
                val handler = context as ResultHandler
                val cause = secondary as SessionError
                val router = extra as CommandRouter
                val reqCommand = callback as RequestCommand
                val connection = router.connection
                try {
                    val command = params.execute()
                    // A command that requires an acknowledgement is given a request id when its
                    // own is null or empty, before success is reported.
                    if (command.type.isAckRequired()) {
                        val requestId = command.requestId
                        if (requestId == null || requestId.length == 0) {
                            command.assignRequestId()
                        }
                    }
                    handler.onResult(SuccessResult(command))
                    Unit
                } catch (se: SessionError) {
                    CommandLogger.logDebug(
                        "fallback api exception: " + se + ", e cause: " + se.cause +
                                ", cause: " + cause +
                                ", networkConnected: " + (connection.network.connected ?: false) +
                                ", reqCommand: " + reqCommand
                    )
                    val requestId = reqCommand.requestId
                    // The pending request is removed from the router before any failure result is
                    // delivered.
                    router.pendingRequests.remove(requestId)
                    CommandLogger.logDevFormat("remove requestId: %s", requestId)

                    // An I/O failure while offline is reported with the original cause
                    if (se.cause is IOException) {
                        val connected = connection.network.connected
                        if (!(connected ?: false)) {
                            handler.onResult(FailureResult(cause, true))
                            return Unit
                        }
                    }
                    // Reached when the cause is not an IOException or the network reports
                    // connected; a null connected state counts as not connected.
                    handler.onResult(FailureResult(se, true))
                    Unit
                }
            }

            2 -> {
                val connectCallback = primary as ConnectCallback
                val client = secondary as ChatClient
                val primaryKey = context as String
                val optionalKey = extra as String?
                val requestKey = callback as String
                // When the SDK is not ready, the connect callback only receives the
                // not-initialized error and no connection is attempted.
                if (!ChatSdk.isReady()) {
                    ComposeLogger.warn("SendbirdChat is not ready yet..(SendbirdChat.init() called=" + ChatSdk.initCalled + ", db setup complete (if use local caching)=" + ChatSdk.dbSetupComplete + ".)")
                    CallbackUtils.notifyError(connectCallback, SdkErrors.notInitialized)
                    Unit
                } else {
                    val resultHandler = ConnectResultHandler(connectCallback, requestKey)
                    // Connecting holds the client's monitor, so connect tasks for one client run
                    // one at a time; optionalKey may be null and is passed through as is.
                    synchronized(client) {
                        (client.context.connector as Connector).connect(
                            primaryKey,
                            optionalKey,
                            requestKey,
                            ClientAction(client, 1),
                            ClientCallback(client, requestKey, resultHandler, 2)
                        )
                    }
                    Unit
                }
            }

            else -> {
                val client = primary as ChatClient
                val exception = secondary as SessionError?
                val tag = context as String
                val cachingCallback = extra as CachingCallback?
                val result = callback as CachingResult?
                val exceptionText = exception.toString()
                val session = client.context
                ComposeLogger.debug("[" + tag + "] startLocalCachingJobs(), exception: " + exceptionText + ", useLocalCache: " + (session.useLocalCache as AtomicBoolean).get() + ", isLoggedOut: " + session.isLoggedOut())
                ComposeLogger.dev("[" + tag + "] startLocalCachingJobs(), exception: " + Log.getStackTraceString(exception))

                // A logged-out session skips the caching job but still reaches the callback below.
                if (!session.isLoggedOut()) {
                    val channels = client.channelContext()
                    ComposeLogger.debug("[" + tag + "] startLocalCachingJobs(), exception: " + exception)
                    ComposeLogger.error(exception)
                    val job = ChannelTask(channels, tag, exception, 2)
                    // Runs the job on its own executor and waits for it to finish
                    val service = ExecutorFactory.create("cm-slcj")
                    val future = service.submit(job)
                    // shutdown accepts no further tasks but lets the submitted job run to
                    // completion.
                    service.shutdown()
                    // get blocks this thread until the job ends and rethrows a failure of the job
                    // as ExecutionException, which call declares.
                    future.get()
                }

                // The callback receives the possibly null result and exception; without a callback
                // the branch returns null instead of Unit.
                if (cachingCallback != null) {
                    cachingCallback.onComplete(result, exception)
                    Unit
                } else {
                    null
                }
            }
        }
    }
}
