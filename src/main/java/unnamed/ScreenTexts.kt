/*
 * Draws a content text styled by its ContentTextStyle, ellipsized once it runs past its line
 * limit.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A content text in its [ContentTextStyle]; [maxLines] 0 or less (or [defaults] bit 3) means no limit. */
object ScreenTexts {
    @JvmStatic
    fun contentText(text: String?, modifier: Modifier?, style: ContentTextStyle, maxLines: Int, composer: Composer, changed: Int, defaults: Int) {
        restartGroup(-1720000029, composer, changed) {
            // Bit 2 of defaults swaps the given modifier for a plain Modifier, and a null text
            // shows as empty; for example, maxLines 2 with defaults 0 shows two lines and then an
            // ellipsis.
            Text(
                text.orEmpty(),
                if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                style = style.style,
                maxLines = if (defaults and 8 != 0 || maxLines <= 0) Int.MAX_VALUE else maxLines,
                overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
            )
        }
    }
}
