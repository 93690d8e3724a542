package unnamed

/**
 * Category entry with its clicked state and contents; type may be null.
 */
data class CategoryInfo(
    val type: CategoryType?,
    val isClicked: Boolean,
    val contents: CategoryContents
)
