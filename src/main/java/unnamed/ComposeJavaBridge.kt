// Compose calls whose JVM names are mangled (value-class parameters or results), under plain names for the compiled Java code.
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

object ComposeJavaBridge {
    /** The scope's maximum width in dp. */
    @JvmStatic fun maxWidthDp(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

    /** The scope's maximum height in dp. */
    @JvmStatic fun maxHeightDp(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value

    /** [dp] in whole pixels of [density], rounded as Density.roundToPx does. */
    @JvmStatic fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

    /** [dp] in pixels of [density]. */
    @JvmStatic fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }
}
