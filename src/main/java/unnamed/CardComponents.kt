/*
 * Two composable pieces, each handed to restartGroup with the composer, the change flags and its
 * own fixed key. detailCard stacks the card's image, its title and two lines from the caller in a
 * column under the modifier. optionList lays a bare box in its modifier.
 */
package unnamed

import coil.compose.AsyncImage
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object CardComponents {
    /** A card's detail: its image and title over the two given lines. */
    @JvmStatic
    fun detailCard(card: ContentCard, firstLine: String, secondLine: String, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(modifier) {
                // The image URL goes to Coil's AsyncImage as its model; with no content
                // description, accessibility services do not announce the image.
                AsyncImage(model = card.data.imageUrl, contentDescription = null)
                Text(card.data.title)
                Text(firstLine)
                Text(secondLine)
            }
        }
        restartGroup(-1101525167, composer, changed, content)
    }

    /** An option list, laid in [modifier]. */
    @JvmStatic
    fun optionList(state: OptionListState, onSelect: Function1<*, *>, onToggle: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier)
        }
        restartGroup(-1101525148, composer, changed, content)
    }
}
