/*
 * Wraps Glance's Image in a composable lambda run through restartGroup, taking its content scale
 * from the caller or the default.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object WidgetImages {
    /** Glance's Image; default-mask bit 8 leaves the content scale at Fit. */
    @JvmStatic
    fun image(provider: androidx.glance.ImageProvider, contentDescription: String, modifier: androidx.glance.GlanceModifier, contentScale: Int, composer: Composer, changed: Int, defaults: Int) {
        // Bit 8 of defaults means the caller left contentScale out, so Fit is used; otherwise
        // contentScale's raw value builds the scale.
        val scale = if (defaults and 8 != 0) androidx.glance.layout.ContentScale.Fit else androidx.glance.layout.ContentScale(contentScale)
        val content: @Composable () -> Unit = {
            androidx.glance.Image(provider, contentDescription, modifier, scale)
        }
        restartGroup(-1101525161, composer, changed, content)
    }
}
