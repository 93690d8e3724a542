package unnamed

/**
 * Passes 8 to ClickEvent3; bandRank and bandRankDisplayed are kept as separate values.
 */
data class BandImpression(
    override val screen: LayoutOwner,
    val serviceType: String?,
    val bandRank: Int,
    val bandRankDisplayed: Int,
    val bandName: String,
    val items: List<*>
) : ClickEvent3(screen, 8)
