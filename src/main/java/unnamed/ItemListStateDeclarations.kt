package unnamed

/**
 * A titled list as the band screens show it: its header (the title) and its items. The same
 * shape serves a band list's sections and one band section.
 */
data class ItemListState(
    @JvmField val header: BandHeaderModel,
    @JvmField val items: List<Any>,
)
