package unnamed

/** Which extra parts of a message a message-list request asks the chat server for. */
data class MessagePayloadFilter(
    @JvmField val includeMetaArray: Boolean = false,
    @JvmField val includeReactions: Boolean = false,
    @JvmField val includeParentMessageInfo: Boolean = false,
    @JvmField val includeThreadInfo: Boolean = false,
)
