/*
 * Display ad fields for clicks, image, impressions and viewability, all nullable.
 */
package unnamed

data class DisplayAd(
    val clickEventUrl: String?,
    val redirectUrl: String?,
    val mainImageUrl: String?,
    val impTracker: List<String>?,
    val viewAbilityUrl: String?,
    val viewAbilityTime: Int?,
)
