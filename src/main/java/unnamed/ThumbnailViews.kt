/*
 * Draws a thumbnail as a clickable Box holding an AsyncImage and, when the spec allows it, its
 * overlay content.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** A thumbnail: its image, overlay and badges; a tap runs [onClick]. */
object ThumbnailViews {
    @JvmStatic fun thumbnail(
        spec: ThumbnailSpec, onClick: Function0<*>, modifier: Modifier?, width: Float, background: Long, description: String?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(822195362, composer, changed) {
        // A null modifier falls back to Modifier. Each tap invokes onClick.
        Box((modifier ?: Modifier).clickable { onClick.invoke() }) {
            coil.compose.AsyncImage(spec.title, description, Modifier.fillMaxWidth())
            // Shows the overlay only when showOverlay is true and overlay is not null. It is
            // invoked with changed flags of 0.
            if (spec.showOverlay) spec.overlay?.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
