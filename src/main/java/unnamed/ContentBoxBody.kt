/*
 * Composes a tappable Box, moved down by a dp offset, that shows a title in a packed colour, all
 * inside a keyed restart group.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// ComposeLayoutKt.ContentBox.

/** ContentBox's body: [title] in the packed [color], moved down by [offset] dp; a tap runs [onClick]. */
class ContentBoxBody(
    private val modifier: Modifier?,
    private val onClick: Function0<*>,
    private val model: ContentModel?,
    private val title: String?,
    private val offset: Float,
    private val color: Long,
) : (Composer, Int) -> Unit {
    /**
     * The keyed group lets Compose re-run just this body.
     */
    override fun invoke(composer: Composer, changed: Int) = restartGroup(-1301020005, composer, changed) {
        // A null modifier falls back to the empty Modifier; an offset of 8f moves the box 8 dp
        // down.
        Box((modifier ?: Modifier).offset(y = offset.dp).clickable { onClick.invoke() }) {
            // A null title shows as empty text; the Long is reinterpreted as the ULong that Color
            // keeps packed.
            Text(title.orEmpty(), color = Color(color.toULong()))
        }
    }
}
