/*
 * Lays out four slots in a full-width column whose background colour comes from the theme. Each
 * slot is drawn through SlotValue, so it may be a composable lambda or a string.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A screen's slot layout: top slot, content, bottom slots, on the theme's background. */
object SlotLayout {
    /**
     * flags and host are accepted, but the body drawn here reads only top, content, bottom,
     * overlay and theme.
     */
    @JvmStatic
    fun render(
        flags: Int,
        top: Function2<*, *, *>,
        host: ContentSlotHost,
        content: Function2<*, *, *>,
        bottom: Function2<*, *, *>,
        theme: SlotTheme,
        overlay: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
    ) {
        restartGroup(-1720000026, composer, changed) {
            // theme.background holds a packed Color, which toULong turns back into Color's raw
            // value.
            Column(Modifier.fillMaxWidth().background(Color(theme.background.toULong()))) {
                SlotValue(top)
                // weight(1f, fill = false) gives content the space left after the other slots
                // without forcing it to fill that space.
                Box(Modifier.weight(1f, fill = false)) { SlotValue(content) }
                SlotValue(bottom)
                // overlay is the last child of the column, so it appears below bottom rather than
                // drawn over the other slots.
                SlotValue(overlay)
            }
        }
    }
}
