package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// The parts that CommonHelpers (AnimationUtils2) calls: the chip's border, the error overlay's retry and the error
// banner it shows.

/** A 1 dp border of [brush] in [shape]. */
fun BorderSpec(shape: Shape, brush: Brush): Modifier = Modifier.border(1.dp, brush, shape)
