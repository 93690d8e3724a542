/*
 * Holds a static composition local that falls back to DependencyFactory(18)'s value when nothing
 * provides one.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object Surface2Holder {
    /** The screen state provider (default: DependencyFactory 18). */
    @JvmField
    val localScreenStateProvider: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { DependencyFactory(18).invoke() }
}
