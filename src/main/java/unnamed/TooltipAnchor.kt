package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Which corner of its anchor a tooltip points at. */
enum class TooltipAnchor { TopCenter, BottomEnd }

/** A small bubble over the content it is placed on, holding [content]. */
@Composable
fun Tooltip(modifier: Modifier, anchor: TooltipAnchor, content: @Composable () -> Unit) {
    Box(modifier = modifier.background(LocalAppColors.current.pointColor, RoundedCornerShape(4.dp)).padding(horizontal = 8.dp, vertical = 4.dp)) {
        content()
    }
}
