/*
 * Holds nullable click, redirect and image URLs, plus impression trackers, for a paused ad.
 */
package unnamed

data class PausedAd(
    val clickEventUrl: String?,
    val redirectUrl: String?,
    val mainImageUrl: String?,
    val impTracker: List<String?>?,
)
