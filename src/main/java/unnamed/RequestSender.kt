/*
 * Answers a channel request through its callback, with an error when the chat SDK is not
 * initialized and with null otherwise.
 */
package unnamed

/** Sends one channel request and answers through its callback. */
class RequestSender {
    fun send(isAsync: Boolean, request: LeaveChannelRequest, callback: LeaveChannelCallback) {
        if (!SendbirdChatInitializer.isInitialized()) {
            callback.onResult(SessionError("SendbirdChat instance hasn't been initialized yet. Try SendbirdChat.init().", 800100))
            return
        }
        // Fetches the chat main instance, then reports success with a null error.
        SendbirdChatInitializer.getChatMain(true)
        callback.onResult(null)
    }
}
