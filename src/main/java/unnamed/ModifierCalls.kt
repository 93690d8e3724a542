package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Java-callable border/background modifiers for the compiled modifier lambdas (Compose's versions
 * take Dp and Color value classes, so their JVM names are mangled). Colours come as packed values.
 */
object ModifierCalls {
    /** A [widthDp] wide border of [color] following [shape]. */
    @JvmStatic
    fun border(modifier: Modifier, widthDp: Float, color: Long, shape: Shape): Modifier =
        modifier.border(widthDp.dp, Color(color.toULong()), shape)

    /** A [color] background clipped to [shape]. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** A shape with all corners rounded by [radiusDp]. */
    @JvmStatic
    fun roundedCorners(radiusDp: Float): Shape = RoundedCornerShape(radiusDp.dp)

    /** The plain rectangle (a background's default shape). */
    @JvmStatic
    fun rectangle(): Shape = RectangleShape
}
