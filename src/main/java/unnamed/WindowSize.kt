package unnamed

/** The width class of a window, as material's window size classes split it (under 600dp, under 840dp, wider). */
enum class WindowSize { Compact, Medium, Expanded }

/** The width class of a window [widthDp] wide. */
fun windowSizeOf(widthDp: Int): WindowSize = when {
    widthDp < 600 -> WindowSize.Compact
    widthDp < 840 -> WindowSize.Medium
    else -> WindowSize.Expanded
}

/** The width class of this context's current window. */
fun android.content.Context.windowSize(): WindowSize = windowSizeOf(resources.configuration.screenWidthDp)
