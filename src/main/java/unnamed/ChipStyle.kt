package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.TextUnit

/** The text size and padding of a chip button (AnimationUtils2.ChipButton's large and small chips). */
data class ChipStyle(val fontSize: TextUnit, val padding: PaddingValues)
