// What a short-drama card (ShortDramaComponents.renderStatusCard / renderPanel) reads of its CardItem and draws.
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import net.cj.cjhv.gs.tving.R

/** The card's id: its content code. */
val CardItem.id: String get() = code

/** Which label badges the card shows at its top: the primary (Original) badge, then the secondary (Only) badge. */
class CardBadgeInfo(val showPrimaryBadge: Boolean, val showSecondaryBadge: Boolean)

val CardItem.badgeInfo: CardBadgeInfo get() = CardBadgeInfo(label.isOriginal, label.isOnly)

/** The clip the card plays in place of its thumbnail; [url] is missing when the card has none. */
class CardPreview(val url: String?)

val CardItem.preview: CardPreview get() = CardPreview(mediaInfo.contentUrl)

/** The text under the card's title: its description, else its subtitle. */
val CardItem.caption: String get() = description ?: subTitle ?: ""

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

@Composable
internal fun PrimaryBadge() {
    Image(painter = painterResource(R.drawable.ic_label_original_prerelease_detail), contentDescription = "Original")
}

@Composable
internal fun SecondaryBadge() {
    Image(painter = painterResource(R.drawable.ic_label_only_prerelease_detail), contentDescription = "Only")
}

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

/** The preview's sound button: the muted icon while [muted], else the sound-on icon. */
@Composable
internal fun MuteButton(muted: Boolean, onClick: () -> Unit) {
    Image(
        painter = painterResource(if (muted) R.drawable.ic_player_volume_mute else R.drawable.ic_player_volume_on),
        contentDescription = if (muted) "Muted" else "Sound on",
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/** The spinner over a card whose preview is loading. */
@Composable
internal fun LoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier, color = Color.White)
}
