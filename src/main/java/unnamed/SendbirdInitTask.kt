/*
 * Implements Callable by choosing one of several Sendbird chat jobs from kind and casting the four
 * untyped fields to what that job needs. Kinds 0, 2 and 3 send a ConnectionRequest; 2 and 3
 * convert a successful Response to JSON and either return it or hand it to a ResultCallback, while
 * kind 1 runs a Runnable and drops its future from a tracker. Kind 4 initialises the chat client:
 * it prepares preference stores, replaces any previous ChatMain and opens the database. On success
 * it queues a second instance whose kind 5 falls to the else branch and sets up the local cache.
 * ChatMainProvider's static chatMain, initialized flag and executors are the state these steps
 * share.
 */
package unnamed

import android.app.Application
import android.content.Context
import java.util.concurrent.Callable
import java.util.concurrent.Future
import kotlin.jvm.internal.Ref

// kind selects which of the tasks below this instance runs
class SendbirdInitTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : Callable<Any?> {

    /**
     * Builds the kind 4 task; context, chatMain, params and handler become first through fourth in
     * that order.
     */
    constructor(
        context: Context,
        chatMain: ChatMain?,
        params: InitParams,
        handler: InitResultHandler?,
        provider: ChatMainProvider?
    ) : this(4, context, chatMain, params, handler)

    override fun call(): Any? {
        when (kind) {
            0 -> {
                // Returns whatever the connection's send gives back, unchanged.
                val executor = first as ConnectionExecutor
                val request = second as ConnectionRequest
                val path = third as String?
                val requestId = fourth as String?
                return executor.connection.send(request, path, requestId)
            }
            1 -> {
                val task = first as Runnable
                val tracker = second as FutureTracker
                val result = third
                // futureRef must already hold this task's Future by the time run finishes;
                // otherwise the locked block throws UninitializedPropertyAccessException and third
                // is never returned.
                val futureRef = fourth as Ref.ObjectRef<*>
                task.run()
                // Locks tracker.futures itself while removing, matching any other code that
                // synchronises on that collection.
                synchronized(tracker.futures) {
                    val futures = tracker.futures
                    val future = futureRef.element
                        ?: throw UninitializedPropertyAccessException("lateinit property future has not been initialized")
                    futures.remove(future as Future<*>)
                }
                // third is a value fixed by the caller up front, returned only after task has run.
                return result
            }
            2 -> {
                val connectionRequestManager = first as ConnectionRequestManager
                val request = second as ConnectionRequest
                val path = third as String?
                val requestId = fourth as String?
                val result = connectionRequestManager.sendRequest(request, path)
                // A success is rewrapped with the Response as JSON; an error is returned as it
                // came, after its requestId, if any, is dropped from pendingRequests.
                return when (result) {
                    is SuccessResult -> SuccessResult((result.value as Response).toJson())
                    is ErrorResult -> {
                        if (requestId != null) {
                            connectionRequestManager.pendingRequests.remove(requestId)
                            DevLogger.logDev("remove requestId: %s", requestId)
                        }
                        result
                    }
                }
            }
            3 -> {
                val connectionRequestManager = first as ConnectionRequestManager
                val request = second as ConnectionRequest
                val path = third as String?
                val callback = fourth as ResultCallback
                val result = connectionRequestManager.sendRequest(request, path)
                // Uses the same conversion as kind 2, but the result goes to the callback and the
                // call itself returns Unit; pendingRequests is not touched here.
                return when (result) {
                    is SuccessResult -> {
                        callback.onResult(SuccessResult((result.value as Response).toJson()))
                        Unit
                    }
                    is ErrorResult -> {
                        callback.onResult(result)
                        Unit
                    }
                }
            }
            4 -> {
                val context = first as Context
                val chatMain = second as ChatMain?
                val params = third as InitParams
                val handler = fourth as InitResultHandler?
                CommonStatics.contextStore.initialize(context.applicationContext)

                // Each preference store is created at most once, because its null check runs under
                // the lock of its own singleton, so concurrent init calls cannot both create it.
                val userLifecycle = ClientState.instance
                val userContext = context.applicationContext
                synchronized(userLifecycle) {
                    if (ClientState.preferences == null) {
                        val sharedPreferences = userContext.applicationContext
                            .getSharedPreferences("com.sendbird.sdk.messaging.user_lifecycle_preference", 0)
                        ClientState.preferences = sharedPreferences
                    }
                }
                val appLifecycle = AppLifecycleStore.instance
                val appContext = context.applicationContext
                synchronized(appLifecycle) {
                    if (AppLifecycleStore.preferences == null) {
                        val sharedPreferences = appContext.applicationContext
                            .getSharedPreferences("com.sendbird.sdk.messaging.app_lifecycle_preference", 0)
                        AppLifecycleStore.preferences = sharedPreferences
                    }
                }
                // Any previously created client is destroyed with DB_AND_MEMORY before the new one
                // is built.
                chatMain?.destroy2(StorageMode2.DB_AND_MEMORY)

                // Lifecycle callbacks are registered only when the application context is an
                // Application; any exception here is ignored so initialisation continues.
                try {
                    val applicationContext = context.applicationContext
                    val application = applicationContext as? Application
                    application?.registerActivityLifecycleCallbacks(ClientInitializer.lifecycleCallbacks)
                } catch (e: Exception) {
                }

                val created: ChatMain = try {
                    val initializer = ClientInitializer.instance
                    val options = ChatMainProvider.initOptions
                    val paramsContext = params.context
                    val appId = params.appId
                    val cacheConfig = params.options.localCacheConfig
                    val dbParams = Animation2()
                    dbParams.context = paramsContext
                    dbParams.appId = appId
                    dbParams.options = options
                    dbParams.cacheConfig = cacheConfig
                    // nonDeskMode is true for every platform except DeviceType.DESK.
                    dbParams.nonDeskMode = options.platform != DeviceType.DESK
                    val database = initializer.open(dbParams)
                    val bundle = params.options
                    val chatContext = ChatContext(params, database)
                    ChatMain(params.appId, chatContext, bundle.networkConfig, bundle.callbackConfig)
                } catch (t: Throwable) {
                    // Any Throwable while opening the database or building ChatMain resets
                    // ChatMainProvider to no client and not initialised; an UnsatisfiedLinkError
                    // maps to code 800701 and anything else to 800103.
                    ChatMainProvider.chatMain = null
                    ChatMainProvider.initialized = false
                    val cause: SessionError = if (t is UnsatisfiedLinkError) {
                        SessionError(800701, "There's no sqlcipher dependencies. " + t.message, t)
                    } else {
                        SessionError(800103, "SendbirdChatMain initialize failed. " + t + " " + t.message + "}", t)
                    }
                    val logTag = AppLogger.logTag
                    val tag = logTag.tag()
                    val trace = AppLogger.stackTraceOf(cause)
                    AppLogger.print(tag, LogLevel.ERROR, trace)
                    // The error reaches handler through ChatHelper.runOnHandler; then both
                    // provider executors are shut down and the task ends with Unit.
                    ChatHelper.runOnHandler(handler, CallbackLambda(cause, 3))
                    val workerExecutor = ChatMainProvider.workerExecutor
                    if (workerExecutor != null) {
                        workerExecutor.shutdown()
                    }
                    val chatMainExecutor = ChatMainProvider.chatMainExecutor
                    if (chatMainExecutor != null) {
                        chatMainExecutor.shutdownNow()
                    }
                    return Unit
                }
                // chatMain is published before any follow-up task is queued.
                ChatMainProvider.chatMain = created
                // TaskLambda kind 7 with params and the new client goes onto the chat main
                // executor ahead of the local cache setup below.
                ExecutorWrapper.execute(ChatMainProvider.chatMainExecutor, TaskLambda(7, params, created))
                val appId = params.appId
                val errorHolder = ErrorHolder(handler)
                AppLogger.trace("setupLocalCache")
                val executor = ChatMainProvider.chatMainExecutor
                // The local cache setup runs as a kind 5 instance of this class, which the else
                // branch handles.
                val submitted = if (executor != null) {
                    ExecutorWrapper.submit(executor, SendbirdInitTask(5, created, context, appId, errorHolder))
                } else {
                    null
                }
                // A null executor, or a null from submit, is reported through errorHolder as code
                // 800100.
                if (submitted == null) {
                    errorHolder.onError(
                        SessionError(
                            800100,
                            IllegalStateException("ChatMainExecutor is disabled. Current init process interrupted from consecutive SendbirdChat.init() call.")
                        )
                    )
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 to 4, including the 5 queued above, sets up the local
                // cache with the four fields as ChatMain, Context, app id and ErrorHolder.
                return ChatMainProvider.setupLocalCache(
                    first as ChatMain, second as Context, third as String, fourth as ErrorHolder
                )
            }
        }
    }
}
