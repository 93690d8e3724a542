/*
 * Tracking event for a play, with rank and optional percentage, test group and band.
 */
package unnamed

data class Play(
    val playCode: String,
    val playTitle: String,
    val playRank: Int,
    val percentage: Int? = null,
    val abTestGroup: String? = null,
    val bandModel: Any? = null,
) : TrackingEvent()
