package unnamed

import java.util.concurrent.Future

/**
 * The chat connection's session as its states see it: its id and state, its pending futures, whether
 * it is connected and active, and the handler of an error code that ends a reconnect.
 */
interface Session2 {
    val sessionId: String?
    val sessionState: SessionConfig?
    val isConnected: Boolean
    val isActive: Boolean

    fun getFuture(index: Int): Future<*>?

    fun handleError(code: Int)
}
