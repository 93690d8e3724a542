@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** The composition's window width class (the configuration's screen width), as the compiled layouts ask for it. */
object ScreenInfo {
    @JvmStatic fun isExpanded(composer: Composer): Boolean = widthClass(composer) == WindowSize.Expanded
    @JvmStatic fun isCompact(composer: Composer): Boolean = widthClass(composer) == WindowSize.Compact

    private fun widthClass(composer: Composer): WindowSize =
        windowSizeOf(composer.consume(androidx.compose.ui.platform.LocalConfiguration).screenWidthDp)
}
