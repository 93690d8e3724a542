/*
 * Holds one reservation's start time, title, time and code, with its own hash and text forms.
 */
package unnamed

data class Reservation(
    val startTime: Long,
    val title: String,
    val time: String,
    val code: String
) : ReservationItem {
    /**
     * This combines the four fields in a fixed order with multiplier 31, so equal reservations
     * still hash equally.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + time.hashCode()
        result = result * 31 + code.hashCode()
        return result * 31 + startTime.hashCode()
    }

    /**
     * The text is labelled Reserve and lists startTime last.
     */
    override fun toString(): String =
        "Reserve(title=$title, time=$time, code=$code, startTime=$startTime)"
}
