package unnamed

/** The chat SDK's handler registry, by identifier: the internal, channel and connection handlers. */
class ChatHandlerRegistry {
    val internalHandlers = java.util.concurrent.ConcurrentHashMap<String, Any>()
    val channelHandlers = java.util.concurrent.ConcurrentHashMap<String, Any>()
    /** The connection handlers the talk registered (EventRouter files them in the SDK's connection cache). */
    val connectionHandlers: java.util.concurrent.ConcurrentHashMap<Any, Any> get() = SendbirdChatInitializer.connectionCache
}
