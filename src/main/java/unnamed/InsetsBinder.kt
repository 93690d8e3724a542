package unnamed

/** A screen that is told, while started, each time the window insets change. */
interface InsetsBinder {
    fun bindWindowInsets(windowInsetsStateProvider: WindowInsetsStateProvider): Boolean
}
