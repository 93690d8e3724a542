package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Indicators {
    /**
     * A dot that marks its place (RenderToggle's "on" mark): [color] (white when 0) in [shape]
     * (a circle when null), outlined in [borderColor] when [outlined]; [position] is where the
     * caller aligned it.
     */
    @JvmStatic
    fun Indicator(
        modifier: Modifier,
        color: Long,
        shape: androidx.compose.ui.graphics.Shape?,
        outlined: Boolean,
        position: IndicatorPosition,
        borderColor: Long,
        style: IndicatorLook,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val dotShape = shape ?: androidx.compose.foundation.shape.CircleShape
        val dotColor = if (color == 0L) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color(color)
        val block: @Composable () -> Unit = {
            var dot = modifier.size(style.size.dp).background(dotColor, dotShape)
            if (outlined) dot = dot.border(1.dp, androidx.compose.ui.graphics.Color(borderColor), dotShape)
            androidx.compose.foundation.layout.Box(dot)
        }
        composableLambdaInstance(1627605471, true, block).invoke(composer, changed)
    }
}
