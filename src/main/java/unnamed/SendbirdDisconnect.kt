package unnamed

import com.ralromex.logger.TvingLog

/**
 * The handler the chat disconnect (BackgroundTaskCoroutine variant 4) hands to the Sendbird SDK's
 * disconnect, as SendbirdChat.disconnect(DisconnectHandler) takes one: it logs when the SDK reports
 * the connection closed.
 */
class ConnectionHandler {
    fun onDisconnected() {
        TvingLog.d("sendbird", "disconnected")
    }
}

/**
 * The SDK's disconnect task around that handler, which the chat's managed executor runs
 * (IndexedThunk case 19, a library lambda); when it is done it calls the handler.
 */
class ConnectionCallback(@JvmField val handler: ConnectionHandler) {
    fun onComplete() {
        handler.onDisconnected()
    }
}

/**
 * The Sendbird SDK's network failure (SendbirdNetworkException): a session error carrying the failed
 * request's message and, when known, its error code. The connection states get it through
 * BaseState.onConnectionFailure.
 */
class ConnectionFailure(message: String?, code: Int?) : SessionError(message, code ?: 0)

/** The Sendbird SDK's login answer (its LOGI command), which the connection states get through BaseState.onConnectResult. */
abstract class LoginCommand : SocketCommand()
