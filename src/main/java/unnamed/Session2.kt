package unnamed

import java.util.concurrent.Future
import kotlinx.coroutines.flow.StateFlow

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

/** The state a chat session carries (its token, token type and features): the session info. */
typealias SessionConfig = SessionInfo

/** Something whose current data is read (TaskFunction kinds 18 and 20). */
interface SessionDataHolder {
    val data: StateFlow<Any?>
}
