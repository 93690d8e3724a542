/*
 * Lays out a label's badges and then a title in one row.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.ralromex.core.domain.home.model.LabelVo

/** A title led by its label's badges. */
object LabelViews {
    /**
     * Of the text settings, only style, maxLines and color reach the Text; a null modifier falls
     * back to a plain Modifier.
     */
    @JvmStatic fun LabeledTitle(
        label: LabelVo, title: String, style: TextStyle, modifier: Modifier?, overflow: Int, maxLines: Int, color: Long, fontSize: Long,
        letterSpacing: Long, softWrap: Boolean, lineHeight: Long, underline: Boolean, background: Long, onLayout: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeBody(1830573021, composer, changed) {
        Row(modifier ?: Modifier) {
            // The badges are placed first in the Row, so they lead the title.
            BadgeViews.badges(BadgeViews.badgeState(label, false, 0), null, null, currentComposer, 0, 6)
            // color carries the packed bits of a Color, which toULong turns back into one.
            Text(title, color = Color(color.toULong()), maxLines = maxLines, style = style)
        }
    }
}
