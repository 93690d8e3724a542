package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

/** How a section's grid cells are laid out: the cell [height] and the [spacing] around it, in dp. */
class GridItemConfig(@JvmField val height: Float, @JvmField val spacing: Float)
