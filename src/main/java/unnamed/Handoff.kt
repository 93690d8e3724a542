/*
 * Holds a type, an optional id and a timestamp, and can be built from a JsonPayload.
 */
package unnamed

internal data class Handoff(
    val type: String,
    val ticketId: String?,
    val timestamp: Long,
) {
    // Kept out of equals, hashCode and toString.
    var requestedAt: Long = 0L
        private set

    constructor(json: JsonPayload) : this(
        type = json.getStringOrDefault("type", ""),
        ticketId = json.getStringOrNull("ticket_id"),
        timestamp = json.getLongOrDefault("timestamp", 0L)
    ) {
        // Set after the primary constructor runs; missing keys give 0 here and for timestamp, and
        // an empty type.
        requestedAt = json.getLongOrDefault("requested_at", 0L)
    }
}
