@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

object ControllerLocal {
    /** No screen provides a controller: a chip click then does nothing. */
    @JvmField
    val CURRENT = staticCompositionLocalOf { LocalController {} }
}
