/*
 * Lays out a card as a clipped column: a full-width box stacking the header image, the header's
 * optional overlay and caption, then the caller's content beneath.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape

/** A card (ComposeComponents2.ImageCard): the header's image under its overlay and caption, then [content]; [title] describes the image. */
object StyledCards {
    @JvmStatic fun styledCard(
        title: String?, header: ThumbnailSpec, modifier: Modifier?, content: ComposableLambda?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(-1523447709, composer, changed) {
        // The header's shape clips the whole column and falls back to a plain rectangle.
        Column((modifier ?: Modifier).clip(header.shape ?: RectangleShape)) {
            Box(Modifier.fillMaxWidth()) {
                // header.title is the image model, and title is its content description.
                coil.compose.AsyncImage(header.title, title, Modifier.fillMaxWidth())
                header.overlay?.invoke(currentComposer, 0)
                // The caption shows only when showOverlay is set and a caption exists, and it is
                // pinned to the box's top-end corner.
                if (header.showOverlay && header.caption != null) Text(header.caption, Modifier.align(Alignment.TopEnd))
            }
            content?.invoke(currentComposer, 0)
        }
    }
}
