// Stand-ins for the unserved Sendbird chat SDK's internals, whose decompiled copies stay out of the build
// (excluded-sources.txt): only the members that the app's code and the R8-merged lambdas call. The SDK and
// its server can't be had, so the SDK is never initialized: no ChatMain is ever made, and getChatMain
// raises the SDK's own "not initialized" error, which its callers report through their callbacks.

package unnamed

import android.database.Cursor
import com.google.gson.JsonObject
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService

private const val NOT_INITIALIZED = "SendbirdChat instance hasn't been initialized yet. Try SendbirdChat.init()."

/** SendbirdChat: the SDK's entry point and its init state. */
object SendbirdChatInitializer {
    @JvmField val connectionCache: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()
    @JvmField var ceExecutor: ExecutorService? = null
    @JvmField var initInProgress: Boolean = false
    @JvmField var dbSetupFinished: Boolean = false

    @JvmStatic fun isInitialized(): Boolean = initInProgress && dbSetupFinished

    @JvmStatic fun getChatMain(callingDbSetupFinished: Boolean): ChatMain = throw SessionError(NOT_INITIALIZED, 800100)
}

/** SendbirdChatMain: the state of one initialized SDK (never made here): its client context and its channel managers. */
class ChatMain private constructor(@JvmField val connection: ClientState) {
    /** The same client context, under the name the chat event router reads. */
    val context: ClientState get() = connection

    fun getManagers(): ChannelContext = throw SessionError(NOT_INITIALIZED, 800100)
}

/**
 * The SDK's connection (a client context's connection): its API request queue, its HTTP settings,
 * its task executor and its session's connection handlers. Only the SDK makes one.
 */
class ConnectionExecutor private constructor(@JvmField val httpConfig: Any?) {
    @JvmField val session: Session = Session()

    fun requestQueue(): RequestQueue = throw SessionError(NOT_INITIALIZED, 800100)

    fun managedExecutor(): ManagedExecutor = throw SessionError(NOT_INITIALIZED, 800100)

    /** Sends API requests; the future holds an ApiSuccess or an ApiFailure. */
    class RequestQueue private constructor() {
        fun send(request: Any?, headers: Any?): java.util.concurrent.Future<ApiResult> = throw SessionError(NOT_INITIALIZED, 800100)
    }

    /** Runs the connection's tasks by priority. */
    class ManagedExecutor private constructor() {
        fun submit(priority: TaskPriority, task: () -> Any?): java.util.concurrent.Future<Any?> = throw SessionError(NOT_INITIALIZED, 800100)
    }

    /** The session: its connection handlers by id. */
    class Session internal constructor() {
        @JvmField val handlers: HandlerSet = HandlerSet()
    }

    class HandlerSet internal constructor() {
        private val byId = ConcurrentHashMap<String, Any?>()

        /** Adds [handler] under [id], replacing the one there; [isInternal] marks the SDK's own handlers. */
        fun subscribe(id: String, handler: Any?, isInternal: Boolean) {
            byId[id] = handler
        }
    }
}

/** The SDK's message factory: builds the message its JSON describes. Message JSON comes only from the SDK, which never runs here. */
object MessageFactory {
    @JvmStatic
    fun createMessageFromJson(client: Any?, manager: Any?, json: JsonObject, channelUrl: String, type: ChannelType): BaseMessage? =
        throw SessionError(NOT_INITIALIZED, 800100)
}

/** The SDK's channel manager. */
class ChannelContext private constructor(val settings: Any?) {
    /** The channel cache, which builds channel objects from their JSON. */
    fun getChannelCache(): ChannelCache = throw SessionError(NOT_INITIALIZED, 800100)

    /** Stores [channel] in the memory cache (and, by [mode], the database); the stored instance comes back. */
    fun upsertChannel(channel: BaseChannel, mode: StorageMode): BaseChannel = throw SessionError(NOT_INITIALIZED, 800100)

    class ChannelCache private constructor() {
        fun createChannel(type: ChannelType, json: JsonObject, isReset: Boolean): BaseChannel = throw SessionError(NOT_INITIALIZED, 800100)
    }

    companion object {
        internal fun upsertChannelToMemoryAndDb(qs: ChannelContext, gr: BaseChannel): BaseChannel = throw SessionError(NOT_INITIALIZED, 800100)
    }
}

/** The SDK's message sender, over its channel manager. */
class MessageSender private constructor(val requestDispatcher: ChannelContext)

/** The SDK's channel table access, over its database. */
class ChannelDaoImpl private constructor(databaseAccess: Any?, transactionHelper: Any?) : BaseDao(databaseAccess, transactionHelper) {
    fun readChannel(cursor: Cursor): BaseChannel? = throw SessionError(NOT_INITIALIZED, 800100)
}

/** The SDK's connection tasks: with no initialized SDK, a task reports the SDK's "not initialized" error. */
internal class MessageTask(
    val primary: Any?,
    val secondary: Any?,
    val context: Any?,
    val extra: Any?,
    val callback: Any?,
    val category: Int,
) : Callable<Any?> {
    override fun call(): Any? = throw SessionError(NOT_INITIALIZED, 800100)
}
