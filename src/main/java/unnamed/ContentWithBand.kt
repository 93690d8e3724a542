/*
 * Pairs a content value with a band type and builds its titled item from both when asked.
 */
package unnamed

data class ContentWithBand(
    val content: ContentVo,
    val bandType: com.ralromex.domain.home.type.BandType,
) : ContentItemFactory {
    override fun createItem(): TitledItem = content.itemBroadcastContent(bandType)

    override fun toString(): String = "Content(content=$content, bandType=$bandType)"
}
