package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** The point of the overlay that is placed on the anchor's point. */
enum class OverlayAlignment { BottomCenter }
