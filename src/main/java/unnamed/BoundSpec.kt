package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** A bound of a range: a fixed value ([FixedBoundSpec]); any other bound is open towards one [ExtremeSide] (AnimationUtils2.boundValue). */
interface BoundSpec

/** A bound fixed at [value]. */
data class FixedBoundSpec(val value: Int) : BoundSpec

/** Which end of a range an open bound stands for: the lowest or the highest value. */
enum class ExtremeSide { MIN, MAX }

/** The two heights of a collapsible block, in dp (AnimationUtils2.heightFor). */
data class HeightSpec(val expandedHeight: Float, val collapsedHeight: Float)

/** The text size and padding of a chip button (AnimationUtils2.ChipButton's large and small chips). */
data class ChipStyle(val fontSize: TextUnit, val padding: PaddingValues)

/** Padding given in dp for each side, start, top, end and bottom. */
fun PaddingValuesSpec(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
