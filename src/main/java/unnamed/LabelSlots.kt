/*
 * Provides one shared composable lambda that draws a text label pinned to the top-start corner of
 * a box, coloured and shaped from the theme values the caller passes in.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object LabelSlots {
    /** A label in a box (ItemContentLambda kind 3): the text in the theme's small label style on a rounded surface. */
    private val labelBody: @Composable (BoxScope, String, ColorScheme, Shapes, ContentTypography) -> Unit =
        { scope, text, colors, shapes, typography ->
            with(scope) {
                // Background comes before padding, so the padding sits inside the rounded fill;
                // the alignment relies on the caller's BoxScope.
                Text(
                    text,
                    Modifier.align(Alignment.TopStart).background(colors.surfaceVariant, shapes.small).padding(horizontal = 4.dp),
                    color = colors.onSurfaceVariant,
                    style = typography.labelSmall,
                )
            }
        }

    /**
     * One instance with a fixed key and tracking off wraps labelBody, so every caller shares it.
     */
    @JvmField
    val label: ComposableLambda = composableLambdaInstance(-1166320545, false, labelBody)
}
