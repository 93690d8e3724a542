package unnamed

/** The chat SDK's client context (its signed-in user and connection); only the SDK, which is not rebuilt, makes one. */
abstract class ClientState {
    abstract val connection: Any?

    /** The connection, under the name the chat serializers read. */
    val executor: Any? get() = connection

    abstract fun userId(): String

    abstract fun currentUser(): BotUser?
}
