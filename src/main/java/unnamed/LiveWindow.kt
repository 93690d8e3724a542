/*
 * A live broadcast status holding its start and end time strings.
 */
package unnamed

data class LiveWindow(
    val startTime: String,
    val endTime: String
) : BroadcastStatus {
    override fun toString(): String {
        return "Live(startTime=$startTime, endTime=$endTime)"
    }
}
