/*
 * Bundles six playback settings into one immutable value: five on/off switches and one Int.
 */
package unnamed

data class PlayerFlags(
    val autoPlay: Boolean,
    val backgroundPlay: Boolean,
    val pipMode: Boolean,
    val bufferKeepSec: Int,
    val mobileDataAlert: Boolean,
    val skipIntro: Boolean,
)
