@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Window inset paddings. */
object InsetsModifiers {
    /** The status bar's side. */
    val TOP_INSETS = androidx.compose.foundation.layout.WindowInsetsSides.Top

    /** Pads [modifier] clear of the status bar. */
    @JvmStatic fun windowInsetsPadding(modifier: Modifier, sides: androidx.compose.foundation.layout.WindowInsetsSides): Modifier = modifier.statusBarsPadding()
}
