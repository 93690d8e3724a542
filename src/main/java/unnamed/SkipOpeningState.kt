package unnamed

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.dp

/** The skip-opening button's label: its horizontal [offset] (dp) and text size (packed TextUnit). */
class SkipOpeningState(val offset: Float, val textSize: Long)
