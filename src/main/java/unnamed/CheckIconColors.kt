package unnamed

import androidx.compose.ui.graphics.Color

/** The two tints of the checkbox icon: the checked mark and the unchecked outline. */
data class CheckIconColors(val checked: Color, val unchecked: Color)
