/*
 * Draws a ContentCard as one clickable column: its image, title, subtitle and the caller's label,
 * stacked in that order. The column is built as a lambda and handed to restartGroup with a fixed
 * key, the composer and the change flags.
 */
package unnamed

import androidx.compose.foundation.clickable
import coil.compose.AsyncImage
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object CardViews {
    /** A content card: its image, title and subtitle over [label]; a tap runs [onClick]. */
    @JvmStatic
    fun card(card: ContentCard, label: String, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        // The clickable modifier wraps the whole column, so a tap on any of its four children runs
        // onClick.
        val content: @Composable () -> Unit = {
            Column(modifier.clickable { onClick() }) {
                AsyncImage(model = card.data.imageUrl, contentDescription = null)
                Text(card.data.title)
                Text(card.data.subtitle)
                Text(label)
            }
        }
        restartGroup(-1101525168, composer, changed, content)
    }
}
