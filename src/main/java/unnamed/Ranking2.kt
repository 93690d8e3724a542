package unnamed

/**
 * Wraps VOD data so it can be listed as a ContentSection.
 */
data class VodRanking(override val data: VodData) : ContentSection
