@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.layout.offset

/** A linear gradient from a packed start offset to a packed end offset (Offset.Infinite for the far corner). */
fun LinearGradient(colors: List<*>, stops: List<Float>?, start: Long, end: Long): Brush {
    val colorList = colors.map(::gradientColor)
    val startOffset = androidx.compose.ui.geometry.Offset(Float.fromBits((start ushr 32).toInt()), Float.fromBits(start.toInt()))
    val endOffset = androidx.compose.ui.geometry.Offset(Float.fromBits((end ushr 32).toInt()), Float.fromBits(end.toInt()))
    return if (stops == null) Brush.linearGradient(colorList, startOffset, endOffset)
    else Brush.linearGradient(*stops.zip(colorList).toTypedArray(), start = startOffset, end = endOffset)
}
