/*
 * Two card composables for callers that pass a Composer and changed flags by hand. Each hands its
 * body to composeBody with a fixed number, the caller's composer and the flags. The body draws a
 * column of the given width, and a tap on it runs onClick. Both cards show the card's title when
 * present, then its overlay. The titled card also fills a background and adds a row of action
 * text, counter and badge.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object MessageCards {
    /** A titled card: its image and title, the message and action, the counter and badge; a tap runs [onClick]. */
    @JvmStatic fun titledCard(
        card: ThumbnailSpec, body: MessageBody, width: Float, onClick: Function0<*>, modifier: Modifier?, action: String?,
        counter: ComposableLambda, badge: ComposableLambda?, composer: Composer, changed: Int,
    ) = composeBody(848374390, composer, changed) {
        // card.background goes through toULong into Color's raw-value constructor; a null shape
        // falls back to RectangleShape.
        Column((modifier ?: Modifier).width(width.dp).background(Color(card.background.toULong()), card.shape ?: androidx.compose.ui.graphics.RectangleShape).clickable { onClick.invoke() }) {
            if (card.title != null) Text(card.title)
            // Overlay, counter and badge are composable lambdas, each called with the current
            // composer and 0 as its changed flags.
            card.overlay?.invoke(currentComposer, 0)
            Row {
                if (action != null) Text(action)
                counter.invoke(currentComposer, 0)
                // The badge is optional; when it is null, the row holds only the action text and
                // the counter.
                badge?.invoke(currentComposer, 0)
            }
        }
    }

    /** An action card: its image and title and the message; a tap runs [onClick]. */
    @JvmStatic fun actionCard(
        card: ThumbnailSpec, body: PlainMessageBody, width: Float, selected: Boolean, onClick: Function0<*>, modifier: Modifier?, action: String?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(474456470, composer, changed) {
        // No background or shape is applied here; the column gets only the width and the tap.
        Column((modifier ?: Modifier).width(width.dp).clickable { onClick.invoke() }) {
            if (card.title != null) Text(card.title)
            card.overlay?.invoke(currentComposer, 0)
        }
    }
}
