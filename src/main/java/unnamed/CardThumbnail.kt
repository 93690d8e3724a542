/*
 * Draws a card's poster from imageUrl with Coil, cropped to fill whatever size the parent gives
 * it, with the card's title as its content description.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The card's poster, filling the card. */
@Composable
internal fun CardThumbnail(card: CardItem) {
    AsyncImage(
        model = card.imageUrl,
        contentDescription = card.title,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}
