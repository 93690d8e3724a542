package unnamed

import androidx.compose.ui.graphics.Color

/** The TDS dialog's parts: its check box, its two button styles and the scroll bar of its body. */

internal fun themeColor(packed: Long) = Color(packed.toULong())
