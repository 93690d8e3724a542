/*
 * Draws a screen header: the title text in a full-width box, either centred or at the start edge,
 * run as a composable group under a fixed key.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The caller's changed flags go to composeBody, which sets their lowest bit before invoking the
 * group.
 */
object ComposableSupport {
    /** A screen header with its title. */
    @JvmStatic fun Header(title: String, style: HeaderLayout, centered: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composeBody(-2072708022, composer, changed) {
            Box(Modifier.fillMaxWidth(), contentAlignment = if (centered) Alignment.Center else Alignment.CenterStart) { Text(title) }
        }
}
