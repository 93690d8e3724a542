/*
 * Draws the call-to-action's right arrow at 12 dp when size is SmallSize.INSTANCE and at 16 dp for
 * any other size value, tinted with the packed color passed as a Long.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

/** The call-to-action's arrow, sized by the button's style. */
object CtaIcons {
    @JvmStatic fun StyleIcon(size: Any?, color: Long, modifier: Modifier?, composer: Composer, changed: Int) =
        composeBody(1820000001, composer, changed) {
            // The content description is null, so accessibility services skip the icon; a null
            // modifier falls back to a plain Modifier.
            Icon(
                painterResource(R.drawable.ic_arrow_right), null, (modifier ?: Modifier).size(if (size == SmallSize.INSTANCE) 12.dp else 16.dp),
                Color(color.toULong()),
            )
        }
}
