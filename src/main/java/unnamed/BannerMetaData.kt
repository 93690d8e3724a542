/*
 * Holds a banner's text fields as nullable strings with no defaults.
 */
package unnamed

data class BannerMetaData(
    val title1: String?,
    val title2: String?,
    val imageTitle: String?,
    val subText1: String?,
    val subText2: String?,
    val voiceTitle: String?,
    val copyrightText: String?,
)
