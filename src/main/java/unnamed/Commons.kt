/*
 * Draws a section header row: a title from a string resource at the start, and at the end either
 * caller-supplied edit content or a trailing text. The row is built as a composable lambda and
 * invoked directly with the caller's composer.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object Commons {
    /**
     * A section header: the title of [titleRes] at the start; at the end the edit mode's [editContent]
     * when given, else the [trailingText] that runs [onTrailingClick]. The three unnamed slots are
     * optional parts these headers leave out.
     */
    @JvmStatic
    fun SectionHeader(
        titleRes: Int,
        style: HeaderStyle?,
        modifier: Modifier?,
        subtitle: String?,
        icon: Any?,
        trailingText: String?,
        onTrailingClick: (() -> Unit)?,
        editContent: Function2<*, *, *>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The row is wrapped in a lambda so it can be run with the explicit Composer passed in,
        // not through an ordinary composable call.
        val content = @Composable {
            Row(
                (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val title = stringResource(titleRes)
                // A given style supplies the whole text style; without one the title is 16 sp
                // bold.
                if (style != null) Text(title, style = style.textStyle) else Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // Edit content takes priority: when both it and a trailing text are set, only the
                // edit content is drawn.
                if (editContent != null) {
                    @Suppress("UNCHECKED_CAST")
                    (editContent as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0)
                } else if (trailingText != null) {
                    // The trailing text is tappable only when a click handler is given; otherwise
                    // it is plain text.
                    Text(
                        trailingText,
                        if (onTrailingClick != null) Modifier.clickable(onClick = onTrailingClick) else Modifier,
                        fontSize = 14.sp,
                    )
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
