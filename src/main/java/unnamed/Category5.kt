package unnamed

/**
 * Wraps banner data so it can be listed as a CategorySection.
 */
data class Category(override val data: BannerData) : CategorySection
