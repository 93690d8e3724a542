package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** The point of the anchor that an overlay is placed at. */
enum class AnchorAlignment { TopCenter }
