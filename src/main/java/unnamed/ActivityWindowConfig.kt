package unnamed

/** How a screen's window is set up: system bars applied, orientation changes handled, the bottom system bar ignored; what ActivityWindowHelper.attach watches. */
data class ActivityWindowConfig(
    val applySystemBar: Boolean = false,
    val handleOrientationChange: Boolean = false,
    val ignoreBottomSystemBar: Boolean = false,
    // What attach watches: the screen state, the lifecycle (logged) and the window insets.
    val monitorScreen: Boolean = true,
    val monitorLifecycle: Boolean = false,
    val monitorInsets: Boolean = true,
)
