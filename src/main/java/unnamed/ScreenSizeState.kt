package unnamed

/**
 * The screen's width class (ActivityUtils.configurationState), by Material's window size class
 * breakpoints on the configuration's width: under 600 dp compact, under 840 dp medium, else
 * expanded.
 */
enum class ScreenSizeState { COMPACT, MEDIUM, EXPANDED }

fun android.content.res.Configuration.getScreenSizeClass(): ScreenSizeState = when {
    screenWidthDp < 600 -> ScreenSizeState.COMPACT
    screenWidthDp < 840 -> ScreenSizeState.MEDIUM
    else -> ScreenSizeState.EXPANDED
}
