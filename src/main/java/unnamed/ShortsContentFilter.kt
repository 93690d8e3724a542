/*
 * Holds five optional texts: an image URL, title, subtitle, message and detail message.
 */
package unnamed

data class ShortsContentFilter(

    val imageUrl: String?,

    val title: String?,

    val subTitle: String?,

    val message: String?,

    val detailMessage: String?
)
