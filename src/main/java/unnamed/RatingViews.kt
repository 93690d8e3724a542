/*
 * Builds a clickable rating row in Compose: the heading in the given tint, then the body and the
 * caption, stacked in one column. The whole column takes the tap and runs onClick. When no
 * modifier is given, a plain Modifier is used.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object RatingViews {
    /** A rating row: the heading, body and caption; a tap runs [onClick]. */
    @JvmStatic
    fun ratingRow(
        variant: Int,
        startIconRes: Int,
        endIconRes: Int,
        heading: String,
        body: String,
        items: List<*>,
        tint: Long,
        caption: String,
        onClick: () -> Any?,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The column is built as a lambda and handed to restartGroup together with the composer
        // and the changed bits.
        val content: @Composable () -> Unit = {
            Column((modifier ?: Modifier).clickable { onClick() }) {
                // Color is built from the raw packed value rather than an ARGB long, so tint must
                // hold a Color's packed bits.
                Text(heading, color = Color(tint.toULong()))
                Text(body)
                Text(caption)
            }
        }
        // The group key is a fixed constant; the changed bits pass through unchanged.
        restartGroup(-1101525166, composer, changed, content)
    }
}
