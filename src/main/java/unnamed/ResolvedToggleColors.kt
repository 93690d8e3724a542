package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** A toggle chip's colours as resolved for its current state, and the alpha of its content. */
data class ResolvedToggleColors(
    val content: State<Color>,
    val border: State<Color>,
    val background: State<Color>,
    val icon: State<Color>,
    val alpha: Float,
    val accent: State<Color>,
)
