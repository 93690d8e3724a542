// Names for core classes that are not in the build yet (this file stays excluded until they are).
package unnamed

import androidx.compose.ui.unit.dp

typealias Clips = ClipModifiers

/** The switch's measures under the names the compiled measure node reads. */
object SwitchComponents {
    val trackWidth = SwitchTokens.TrackWidth
    val trackHeight = SwitchTokens.TrackHeight
    val thumbSize = SwitchTokens.ThumbDiameter
    val uncheckedThumbSize = 16.dp
    val thumbPadding = (SwitchTokens.TrackHeight - SwitchTokens.ThumbDiameter) / 2.0f
}
