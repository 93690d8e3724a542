/*
 * Tab layout mode for descendants: scrollable tabs unless a provider overrides it.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

val LocalTabLayoutMode = staticCompositionLocalOf<TabLayoutMode> { ScrollableTabLayout }
