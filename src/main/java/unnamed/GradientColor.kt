@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.graphics.Color

/** A gradient stop colour as the compiled code boxes it: Compose's Color, the tree's colour boxes, or a packed value. */
internal fun gradientColor(value: Any?): Color = when (value) {
    is Color -> value
    is ColorValue -> Color(value.value.toULong())
    is Color2 -> Color(value.value.toULong())
    is Long -> Color(value.toULong())
    else -> Color.Unspecified
}
