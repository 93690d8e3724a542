// Stand-in for the unserved Sendbird chat SDK: its entry point (SendbirdChat.init), which TvingTalkInitializer calls.
// The SDK and its server can't be had, so initialisation fails through the given callback.
package unnamed

class ChatClient private constructor() {
    fun init(params: ChatInitParams, callback: InitCallback) {
        callback.onInitFailed(SessionError("The chat SDK is not available; app ${params.appId} is not initialized.", 800100))
    }

    companion object {
        @JvmStatic val instance = ChatClient()
    }
}
