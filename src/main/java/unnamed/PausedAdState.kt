/*
 * Ad state carrying the ad item while paused, printed as Paused(adItem=...).
 */
package unnamed

data class PausedAdState(val adItem: AdItem) : SsaiAdState() {
    override fun toString(): String = "Paused(adItem=$adItem)"
}
