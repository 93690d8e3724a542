/*
 * Holds a payload filter and a reply mode as lateinit properties, so equals, hashCode and toString
 * throw if either is still unset.
 */
package unnamed

class MessageChangeLogsParams {
    lateinit var messagePayloadFilter: MessagePayloadFilter

    lateinit var replyType: ReplyMode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageChangeLogsParams) return false
        if (messagePayloadFilter != other.messagePayloadFilter) return false
        // The reply mode is compared by identity, not with equals.
        return replyType === other.replyType
    }

    override fun hashCode(): Int {
        val result = messagePayloadFilter.hashCode() * 31
        return replyType.hashCode() + result
    }

    override fun toString(): String {
        return "MessageChangeLogsParams(messagePayloadFilter=$messagePayloadFilter, replyType=$replyType)"
    }
}
