/*
 * Reads two strings from a JSON object through CoroutineLauncher.getStringOrDefault with an empty
 * default, and bases equality, hash code and text form on just those two values.
 */
package unnamed

class HelpdeskInfo(
    json: JsonObject
) {
    val type: String = CoroutineLauncher.getStringOrDefault(json, "type", "")
    val ticketStatus: String = CoroutineLauncher.getStringOrDefault(json, "ticket_status", "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelpdeskInfo) return false

        if (type != other.type) return false
        if (ticketStatus != other.ticketStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Combines both field hashes with the multiplier 31, so two objects that equals treats as
        // equal always get the same hash.
        result = 31 * result + ticketStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "HelpdeskInfoImpl(type=$type, ticketStatus=$ticketStatus)"
    }
}
