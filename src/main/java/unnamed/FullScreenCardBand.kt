/*
 * Carries a band's name, type, nullable card items and a next API URL string.
 */
package unnamed

data class FullScreenCardBand(
    override val bandName: List<Any?>,
    val nextApiUrl: String,
    override val bandType: String,
    val items: ArrayList<CardItem?>
) : ContentItem2
