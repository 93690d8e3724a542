package unnamed

/** The layout chosen for a major and minor version and an item size. */
data class LayoutValue(val major: Int, val minor: Int, val config: FloatMapper)
