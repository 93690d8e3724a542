/*
 * Shorts colour set as a static composition local; reads with no provider get a default
 * ShortsColors, and current reads it during composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

object LocalShortsColors {
    @JvmField val LOCAL: ProvidableCompositionLocal<ShortsColors> = staticCompositionLocalOf { ShortsColors() }
    val current: ShortsColors @Composable @ReadOnlyComposable get() = LOCAL.current
}
