/*
 * Shows an error message above a tappable retry label in a full-width column, composed through
 * composeBody with the caller's flags.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import net.cj.cjhv.gs.tving.R

/** Banners over the content. */
object ComposeBannerUi {
    /** The error message with a retry button. */
    @JvmStatic fun errorBanner(message: String, modifier: Modifier?, color: Long, onRetry: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        composeBody(-1849140626, composer, changed) {
            // A null modifier falls back to the empty Modifier before fillMaxWidth is chained.
            Column((modifier ?: Modifier).fillMaxWidth()) {
                // A colour of 0L is treated as none given and becomes Color.Unspecified. Any other
                // value is read as Compose's packed ULong colour.
                Text(message, color = if (color == 0L) Color.Unspecified else Color(color.toULong()))
                // The label itself is the click target, and each tap calls onRetry with no
                // arguments.
                Text(androidx.compose.ui.res.stringResource(R.string.retry_label), Modifier.clickable { onRetry.invoke() })
            }
        }
}
