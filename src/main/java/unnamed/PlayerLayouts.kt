package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

object PlayerLayouts {
    /** The overlay covers the player. */
    @JvmField val overlay: Modifier = Modifier.fillMaxSize()
}
