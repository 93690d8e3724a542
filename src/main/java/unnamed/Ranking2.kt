package unnamed

/**
 * Wraps VOD data so it can be listed as a ContentSection.
 */
data class Ranking(override val data: VodData) : ContentSection
