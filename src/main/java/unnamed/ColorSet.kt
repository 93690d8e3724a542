package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color

/** The colours of the network error screen: its background and its text. */
data class ColorSet(val background: Color, val content: Color)
