@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.internal.ComposableLambda

/** A list item's header: title, two detail lines, its image and its badge. */
class HeaderPayload(
    val title: String, val firstLine: String?, val secondLine: String?, val label: String?, val width: Float, val rounded: Boolean, val shape: Any?,
    val background: Long, val image: ListImageSource?, val badge: ComposableLambda?, val footer: Any?, val selected: Boolean, val caption: String?,
    val onClick: Any?, val mask: Int,
)
