package unnamed

import androidx.compose.ui.unit.dp

/** A shade over the page: [direction] 0 darkens towards the bottom, 1 towards the top; [height] in dp. */
data class ShortsGradient(val direction: Int, val height: Float)
