/*
 * Groups three nullable image URLs, each defaulting to an empty string.
 */
package unnamed

data class CoverImages(
    val channelLogoImageUrl: String? = "",
    val horizontalImageUrl: String? = "",
    val verticalImageUrl: String? = ""
)
