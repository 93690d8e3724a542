/*
 * Wraps Glance's Box in a composable lambda and hands it to restartGroup with a fixed group key
 * and the caller's composer and change flags.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object WidgetBoxes {
    /** A box with no children. */
    @JvmField val emptyContent: @Composable () -> Unit = {}

    /** Glance's Box. */
    @JvmStatic
    fun box(modifier: androidx.glance.GlanceModifier, alignment: androidx.glance.layout.Alignment, content: @Composable () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        // The lambda captures all three arguments, so the Box can run again.
        val box: @Composable () -> Unit = {
            androidx.glance.layout.Box(modifier, alignment, content)
        }
        restartGroup(-1101525162, composer, changed, box)
    }
}
