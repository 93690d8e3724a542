package unnamed

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// The parts that ComposeLambdaDispatcher's cases call: the list divider, the code detail's load-error dialog
// actions and the compose host's back action.

/** A horizontal divider line. */
object DividerComposable {
    /** A divider in [color] (a packed colour), or the theme's divider colour when null. */
    @JvmStatic fun draw(modifier: Modifier?, color: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeBody(132834079, composer, changed) {
            if (color is Long) HorizontalDivider(modifier ?: Modifier, color = Color(color.toULong())) else HorizontalDivider(modifier ?: Modifier)
        }

    /** A label over a divider. */
    @JvmStatic fun dividerLabel(text: String?, composer: Composer, changed: Int) =
        composeBody(132834080, composer, changed) {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(text.orEmpty())
                HorizontalDivider()
            }
        }

    /** A text row under a divider; a tap runs [onClick] when there is one. */
    @JvmStatic fun Divider(changed: Int, composer: Composer, text: String, onClick: Function0<*>?) =
        composeBody(132834081, composer, changed) {
            androidx.compose.foundation.layout.Column {
                HorizontalDivider()
                val row = if (onClick != null) Modifier.clickable { onClick.invoke() } else Modifier
                androidx.compose.material3.Text(text, row.padding(vertical = 12.dp))
            }
        }

    /** A section's divider: in its info's packed colour when the info is one, the theme's divider colour otherwise. */
    @JvmStatic fun Divider(info: Any?, modifier: Modifier, composer: Composer, changed: Int) =
        composeBody(132834082, composer, changed) {
            if (info is Long) HorizontalDivider(modifier, color = Color(info.toULong())) else HorizontalDivider(modifier)
        }
}
