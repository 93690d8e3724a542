package unnamed

import androidx.compose.ui.unit.dp

/** The two heights of a collapsible block, in dp (AnimationUtils2.heightFor). */
data class HeightSpec(val expandedHeight: Float, val collapsedHeight: Float)
