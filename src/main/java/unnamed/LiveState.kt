/*
 * Pairs a live item with its band type and builds the titled item through createStyledLayer.
 */
package unnamed

data class LiveState(
    val live: LiveVo,
    val bandType: com.ralromex.domain.home.type.BandType,
) : ContentItemFactory {
    override fun createItem(): TitledItem {
        return createStyledLayer(live, bandType)
    }

    override fun toString(): String {
        return "Live(live=$live, bandType=$bandType)"
    }
}
