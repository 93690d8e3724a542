// Compose's offset modifier with dp given as plain floats.
package unnamed

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.dp

object InputWidgets {
    @JvmStatic fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)
}
