/*
 * Holds one display ad's click, redirect, image, impression and viewability fields, all nullable
 * and defaulting to null.
 */
package unnamed

data class DisplayAdResponse(
    val clickEventUrl: String? = null,
    val redirectUrl: String? = null,
    val mainImageUrl: String? = null,
    val impTracker: List<String?>? = null,
    val viewabilityUrl: String? = null,
    val viewabilityTime: Int? = null,
)
