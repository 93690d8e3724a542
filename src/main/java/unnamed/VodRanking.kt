package unnamed

/**
 * Wraps VOD data so it can be listed as a TitledDataHolder.
 */
data class VodRanking(override val data: VodData) : TitledDataHolder
