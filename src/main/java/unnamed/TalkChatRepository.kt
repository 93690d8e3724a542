package unnamed

/**
 * The talk's chat calls that PlaylistStore's heart and message extensions make (HeartCountSync):
 * hearts, the message list, the latest message and deleting one, through the chat client.
 */
class TalkChatRepository(private val client: ChatClient = ChatClient.instance) {

    fun sendHeartBeat(count: Int): Long = client.sendHearts(count)

    fun fetchMessages(): List<StoredChatMessage> = client.getMessages()

    /** The newest message, or null when the talk has none. */
    fun getLatestMessage(): StoredChatMessage? = client.getMessages().lastOrNull()

    fun deleteMessage(messageId: Long): Boolean = client.deleteMessage(messageId)
}
