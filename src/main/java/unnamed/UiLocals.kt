/*
 * Exposes Compose's density, layout-direction, window-info and cursor-blink composition locals as
 * static fields. Several fields are aliases that hold the same local.
 */
package unnamed

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.LocalCursorBlinkEnabled

object UiLocals {
    @JvmField val density = LocalDensity
    @JvmField val LOCAL_DENSITY = LocalDensity
    @JvmField val layoutDirection = LocalLayoutDirection
    @JvmField val LAYOUT_DIRECTION = LocalLayoutDirection
    @JvmField val LOCAL_LAYOUT_DIRECTION = LocalLayoutDirection
    @JvmField val LOCAL_WINDOW_INFO = LocalWindowInfo
    @JvmField val LOCAL_BLINK_DISABLED = LocalCursorBlinkEnabled
}
