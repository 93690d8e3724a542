/*
 * Holds one card band: its name, type, items and an optional next-page URL.
 */
package unnamed

data class CardBand(
    override val bandName: List<Any>,
    val nextApiUrl: String?,
    override val bandType: String,
    val items: ArrayList<Any>,
) : ContentItem2 {
}
