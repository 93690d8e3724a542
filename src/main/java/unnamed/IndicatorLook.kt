package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

/** An indicator's look: its dot size in dp. */
class IndicatorLook(@JvmField val size: Float)
