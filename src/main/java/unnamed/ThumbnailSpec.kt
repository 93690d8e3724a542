@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Shape

/** A thumbnail or card: its image or title, width, shape and background, badges, overlay content, and its caption. */
class ThumbnailSpec(
    val title: String?, val subtitle: String?, val label: String?, val image: String?, val width: Float, val rounded: Boolean, val shape: Shape?,
    val background: Long, val badges: BadgeFlags?, val overlay: ComposableLambda?, val footer: Any?, val showOverlay: Boolean, val caption: String?,
    val onClick: Any?, val mask: Int,
)
