package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** Plain elements of the compiled slots: a drawable image, a full-width line, a divider. */
object UiElements {
    /** The drawable of [icon] with [description], in [modifier]. */
    @JvmStatic
    fun image(icon: ResourceIcon, description: String?, modifier: Modifier, contentScale: Int, composer: Composer, changed: Int, defaults: Int) {
        restartGroup(-1720000040, composer, changed) {
            androidx.compose.foundation.Image(painterResource(icon.resId), description, modifier)
        }
    }

    /** A thin horizontal line in [modifier]. */
    @JvmStatic
    fun line(modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1720000041, composer, changed) {
            androidx.compose.material3.HorizontalDivider(modifier)
        }
    }

    /** A divider in the packed [color] and [thickness] dp ([defaults] bits 0 and 1 leave them to the theme). */
    @JvmStatic
    fun divider(color: Long, thickness: Float, composer: Composer, changed: Int, defaults: Int) {
        restartGroup(-1720000042, composer, changed) {
            val dividerColor = if (defaults and 1 != 0) androidx.compose.material3.DividerDefaults.color else Color(color.toULong())
            val dividerThickness = if (defaults and 2 != 0) androidx.compose.material3.DividerDefaults.Thickness else thickness.dp
            androidx.compose.material3.HorizontalDivider(thickness = dividerThickness, color = dividerColor)
        }
    }
}
