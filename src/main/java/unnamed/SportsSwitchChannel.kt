/*
 * A PlayerClickEvent carrying one channel code, compared by value.
 */
package unnamed

data class SportsSwitchChannel(
    val channelCode: String
) : PlayerClickEvent
