/*
 * Supplies WidgetColors to composables; without a provider it yields the defaults.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

object WidgetColorLocals {
    val colors = staticCompositionLocalOf { WidgetColors() }
}
