package unnamed

/** How a screen's window is set up: system bars applied, orientation changes handled, the bottom system bar ignored. */
data class ActivityWindowConfig(
    val applySystemBar: Boolean = false,
    val handleOrientationChange: Boolean = false,
    val ignoreBottomSystemBar: Boolean = false,
)
