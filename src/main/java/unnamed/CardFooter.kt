package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The bottom of a card that plays its preview: the title image (or the title when there is none),
 * [label], and the watch button, which hands the card's code, title and [index] to [content].
 */
@Composable
internal fun CardFooter(card: CardItem, label: String, content: ActionContent, index: Int) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (card.titleImageUrl.isNotBlank()) {
            AsyncImage(
                model = card.titleImageUrl,
                contentDescription = card.title,
                modifier = Modifier.fillMaxWidth().height(80.dp),
                contentScale = ContentScale.Fit,
            )
        } else {
            Text(text = card.title, color = LocalAppColors.current.labelText, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        if (label.isNotEmpty()) {
            showLabel(label)
        }
        showShortDramaCta(onClick = { content.invoke(card.code, card.title, index) })
    }
}
