/*
 * Stat event for a notification. toStat writes the notification's own fields into a nested data
 * object on the base stat's JSON. Equality and hashing look only at action, channel URL and
 * message ID, so stats that differ in template, tags, source, timestamps, topic or deadline still
 * compare equal.
 */
package unnamed

class NotificationStat protected constructor() : StatEvent2(null, 0L, 0) {

    @JsonName("action")
    private var action: String? = null

    @JsonName("templateKey")
    private var templateKey: String? = null

    @JsonName("channelUrl")
    private var channelUrl: String? = null

    @JsonName("tags")
    private var tags: List<String>? = null

    @JsonName("messageId")
    private var messageId: Long = 0L

    @JsonName("source")
    private var source: String? = null

    @JsonName("messageTs")
    private var messageTs: Long = 0L

    @JsonName("topic")
    private var topic: String? = null

    @JsonName("notification_event_deadline")
    private var notificationEventDeadline: Long? = null

    /**
     * Keys such as template_key and message_ts are written in snake case here, while the field
     * annotations carry camelCase names.
     */
    override fun toStat(): StatJson {
        val jsonObject = StatJson()
        jsonObject.putString("action", action)
        jsonObject.putString("template_key", templateKey)
        jsonObject.putString("channel_url", channelUrl)
        CoroutineLauncher.putIfNotNull(jsonObject, "tags", tags)
        // putLong takes the value before the key, the reverse order of putString.
        jsonObject.putLong(messageId, "message_id")
        jsonObject.putString("source", source)
        jsonObject.putLong(messageTs, "message_ts")
        CoroutineLauncher.putIfNotNull(jsonObject, "topic", topic)
        CoroutineLauncher.putIfNotNull(jsonObject, "notification_event_deadline", notificationEventDeadline)

        // The base stat's JSON is built after the data object and then receives it, so the result
        // holds the base fields with data nested one level down.
        val baseJson = super.toStat()
        baseJson.put("data", jsonObject)
        return baseJson
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This compares exact runtime classes, so an instance of a subclass never equals one of a
        // different class, even when the three fields match.
        if (NotificationStat::class.java != other?.javaClass) return false
        other as NotificationStat
        if (action != other.action) return false
        if (channelUrl != other.channelUrl) return false
        return messageId == other.messageId
    }

    override fun hashCode(): Int {
        // A null action hashes to 0, matching equals, which tolerates a null
        // action.
        val hash1 = action?.hashCode() ?: 0
        val hash2 = hash1 * 31
        val hash3 = HashUtils.mixString(hash2, 31, channelUrl)
        // messageId's hash is added last, covering the third field that equals checks.
        return java.lang.Long.hashCode(messageId) + hash3
    }

    override fun toString(): String {
        return "NotificationStat(action=$action, templateKey=$templateKey, channelUrl=$channelUrl, tags=$tags, messageId=$messageId, source=$source, messageTs=$messageTs, topic=$topic, notificationEventDeadline=$notificationEventDeadline)"
    }
}
