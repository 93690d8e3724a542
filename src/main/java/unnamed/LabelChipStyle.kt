/*
 * Draws a short, single-line text as a chip whose fill colour the style picks from the app colours
 * in scope.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A new style needs its own branch in LabelChip's when, which has no else.
 */
enum class LabelChipStyle { Accent }

/** A small rounded label. */
@Composable
fun LabelChip(text: String, style: LabelChipStyle) {
    val colors = LocalAppColors.current
    val background = when (style) {
        LabelChipStyle.Accent -> colors.accent
    }
    // Clip comes before background so the fill is rounded; padding comes after, so it sits inside
    // the fill.
    Text(
        text = text,
        color = colors.textPrimary,
        fontSize = 10.sp,
        maxLines = 1,
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(background)
            .padding(horizontal = 4.dp, vertical = 2.dp),
    )
}
