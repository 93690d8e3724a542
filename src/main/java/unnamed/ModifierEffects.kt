/*
 * Two static modifier helpers that take plain floats and convert them to dp.
 */
package unnamed

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** The modifiers the related-video thumbnail and the skip-opening label take. */
object ModifierEffects {
    /**
     * Clips the content to rounded corners; for example, 8f gives 8.dp corners.
     */
    @JvmStatic fun withCorners(modifier: androidx.compose.ui.Modifier, radius: Float): androidx.compose.ui.Modifier =
        modifier.clip(RoundedCornerShape(radius.dp))

    /**
     * Shifts the content horizontally only and keeps the y offset at 0.dp; in left-to-right
     * layouts a negative value moves it left.
     */
    @JvmStatic fun withOffset(modifier: androidx.compose.ui.Modifier, offset: Float): androidx.compose.ui.Modifier =
        modifier.offset(x = offset.dp)
}
