/*
 * Hands composeBody the key 822195361 and a block that shows the title as Text, or shows nothing
 * when the title is null.
 */
package unnamed

import androidx.compose.material3.Text

/** The thumbnail's overlay: the title. */
class ThumbnailOverlayLambda(private val title: String?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(822195361, composer, changed) { if (title != null) Text(title) }
}
