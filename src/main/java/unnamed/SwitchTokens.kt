package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp

/** Sizes and shapes of the app's switch, after Material 3's switch tokens: a 52 by 32 dp track with a 24 dp thumb (28 dp when pressed). */
object SwitchTokens {
    val ThumbDiameter = 24.dp
    val LargeThumbDiameter = 28.dp
    val TrackWidth = 52.dp
    val TrackHeight = 32.dp
    val TrackOutlineWidth = 2.dp
    val RippleSize = 40.dp
    val ThumbShape = CircleShape
    val TrackShape = CircleShape
}
