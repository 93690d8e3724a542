package unnamed

import androidx.compose.ui.unit.dp

/** The switch's measures under the names the compiled measure node reads. */
object SwitchComponents {
    val trackWidth = SwitchTokens.TrackWidth
    val trackHeight = SwitchTokens.TrackHeight
    val thumbSize = SwitchTokens.ThumbDiameter
    val uncheckedThumbSize = 16.dp
    val thumbPadding = (SwitchTokens.TrackHeight - SwitchTokens.ThumbDiameter) / 2.0f
}
