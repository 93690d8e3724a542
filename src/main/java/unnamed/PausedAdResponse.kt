/*
 * Carries a paused ad's click, redirect, main image and impression-tracker URLs as received, and
 * maps them onto the PausedAd model.
 */
package unnamed

data class PausedAdResponse(
    @g6d("clickEventUrl")
    val clickEventUrl: String?,
    @g6d("redirectUrl")
    val redirectUrl: String?,
    @g6d("mainImageUrl")
    val mainImageUrl: String?,
    @g6d("impTracker")
    val impTracker: List<String>?
) {
    /**
     * Copies all four fields unchanged, nulls included.
     */
    fun toModel(): PausedAd = PausedAd(
        clickEventUrl = clickEventUrl,
        redirectUrl = redirectUrl,
        mainImageUrl = mainImageUrl,
        impTracker = impTracker
    )
}
