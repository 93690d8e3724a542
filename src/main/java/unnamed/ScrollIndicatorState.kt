package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The scroll position that a [ScrollIndicatorElement] draws. */
class ScrollIndicatorState(val scrollState: ScrollState)

/** Draws a thin bar at the end edge showing where the content is scrolled, when it can scroll. */
fun ScrollIndicatorElement(state: ScrollIndicatorState): Modifier = Modifier.drawWithContent {
    drawContent()
    val scroll = state.scrollState
    if (scroll.maxValue > 0 && scroll.maxValue != Int.MAX_VALUE) {
        val width = 2.dp.toPx()
        val total = size.height + scroll.maxValue
        val barHeight = size.height * size.height / total
        val top = (size.height - barHeight) * scroll.value / scroll.maxValue
        drawRoundRect(
            color = Color.White.copy(alpha = 0.3f),
            topLeft = Offset(size.width - width, top),
            size = Size(width, barHeight),
            cornerRadius = CornerRadius(width / 2, width / 2),
        )
    }
}
