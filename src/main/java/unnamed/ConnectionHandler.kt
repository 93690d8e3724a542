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
