/*
 * Holds the settings for a message list query: timestamp, type, reply and payload filters, custom
 * types and a limit. equals and hashCode cover the constructor fields, and hashCode and toString
 * also keep fixed slots for reverse, senderUserIdsFilter and showSubchannelMessagesOnly. queryType
 * and cursor stay outside all three.
 */
package unnamed

class PreviousMessageListQueryParams(
    val customTypesFilter: Collection<String>?,
    val messageTimestamp: Long,
    val messageTypeFilter: gr8,
    val replyType: c3c,
    val messagePayloadFilter: pq8,
    val limit: Int
) {
    /**
     * Mutable and left out of equals and hashCode, so two instances that differ only in queryType
     * or cursor still compare equal.
     */
    public var queryType: ct1? = ct1.GROUP
    public var cursor: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PreviousMessageListQueryParams) {
            return false
        }

        // A Collection compare, so a List and a Set holding the same strings are not equal under
        // the collection contracts.
        if (customTypesFilter != other.customTypesFilter) return false
        if (messageTimestamp != other.messageTimestamp) return false
        if (messageTypeFilter != other.messageTypeFilter) return false
        if (null != null) return false
        if (replyType != other.replyType) return false
        if (messagePayloadFilter != other.messagePayloadFilter) return false
        if (limit != other.limit) return false

        return true
    }

    override fun hashCode(): Int {
        // A null customTypesFilter hashes as 0; with messageTimestamp 5 the next step gives 5,
        // then 155 after the reverse slot below.
        var result = customTypesFilter?.hashCode() ?: 0
        result = 31 * result + messageTimestamp.hashCode()
        // reverse is always false and contributes 0
        result = 31 * result
        result = 31 * result + messageTypeFilter.hashCode()
        // Kotlin's hashCode on null returns 0, so this senderUserIdsFilter step only multiplies by
        // 31, like the two fixed-false slots.
        result = 31 * result + null.hashCode()
        result = 31 * result + replyType.hashCode()
        result = 31 * result + messagePayloadFilter.hashCode()
        // showSubchannelMessagesOnly is always false and contributes 0
        result = 31 * result
        result = 31 * result + limit.hashCode()
        return result
    }

    override fun toString(): String {
        return "PreviousMessageListQueryParams(" +
            "customTypesFilter=" + customTypesFilter + ", " +
            "messageTimestamp=" + messageTimestamp + ", " +
            "reverse=" + false + ", " +
            "messageTypeFilter=" + messageTypeFilter + ", " +
            "senderUserIdsFilter=" + null + ", " +
            "replyType=" + replyType + ", " +
            "messagePayloadFilter=" + messagePayloadFilter + ", " +
            "showSubchannelMessagesOnly=" + false + ", " +
            "limit=" + limit + ")"
    }
}
