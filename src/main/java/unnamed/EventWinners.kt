/*
 * A data holder wrapping a single untyped list of events.
 */
package unnamed

data class EventWinners(
    val events: List<Any?>
)
