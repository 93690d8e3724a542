package unnamed

/**
 * Wraps banner data so it can be listed as a CategorySection.
 */
data class Category5(override val data: BannerData) : CategoryProvider {
    // Renamed from Category (Category.kt holds that name); prints under the original name.
    override fun toString(): String = "Category(data=$data)"
}
