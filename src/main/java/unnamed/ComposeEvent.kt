/*
 * Holds one static composition local for navigation state; reading it without a provided value
 * raises an error.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ComposeEvent {
    /** The main screen's navigation state. */
    @JvmField
    val localNavigationState: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { error("LocalNavigationState is not provided") }
}
