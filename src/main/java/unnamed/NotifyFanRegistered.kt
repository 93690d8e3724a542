/*
 * FanEvent value that carries a single movieCode string.
 */
package unnamed

data class NotifyFanRegistered(
    val movieCode: String
) : FanEvent
