// Stand-in for the unserved Sendbird chat SDK: its entry point (SendbirdChat.init), which TvingTalkInitializer calls.
// The SDK and its server can't be had, so initialisation fails through the given callback; the talk's messages and
// hearts are kept in memory instead of on the chat server.

package unnamed

class ChatClient private constructor() {
    fun init(params: ChatInitParams, callback: InitCallback) {
        callback.onInitFailed(SessionError("The chat SDK is not available; app ${params.appId} is not initialized.", 800100))
    }

    private val messages = LinkedHashMap<Long, StoredChatMessage>()
    private var heartCount = 0L

    /** Adds [count] hearts to the talk and answers the new total. */
    @Synchronized fun sendHearts(count: Int): Long {
        heartCount += count
        return heartCount
    }

    /** The talk's messages, oldest first. */
    @Synchronized fun getMessages(): List<StoredChatMessage> = messages.values.toList()

    /** Answers whether a message with that id was there. */
    @Synchronized fun deleteMessage(messageId: Long): Boolean = messages.remove(messageId) != null

    companion object {
        @JvmStatic val instance = ChatClient()
    }
}
