package unnamed

/**
 * Shorts card list item that only wraps VodData.
 */
data class ShortsCard(override val data: VodData) : ShortsCardItemBase
