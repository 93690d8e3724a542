// Compose text units under the tree's Units name.
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object Units {
    @JvmStatic fun sp(value: Int): TextUnit = value.sp
}
