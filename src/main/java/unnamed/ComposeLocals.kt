// The tree's composition-local holders: Compose UI's Android and platform locals under their R8-era names.
package unnamed

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.LocalCursorBlinkEnabled

object AndroidLocals {
    @JvmField val context = LocalContext
    @JvmField val localContext = LocalContext
    @JvmField val LOCAL_CONTEXT = LocalContext
    @JvmField val CONTEXT = LocalContext
    @JvmField val configuration = androidx.compose.ui.platform.LocalConfiguration
    @JvmField val view = LocalView
    @JvmField val localView = LocalView
    @JvmField val LOCAL_VIEW = LocalView
    @JvmField val localConfiguration = LocalConfiguration
}

object UiLocals {
    @JvmField val density = LocalDensity
    @JvmField val LOCAL_DENSITY = LocalDensity
    @JvmField val layoutDirection = LocalLayoutDirection
    @JvmField val LAYOUT_DIRECTION = LocalLayoutDirection
    @JvmField val LOCAL_LAYOUT_DIRECTION = LocalLayoutDirection
    @JvmField val LOCAL_WINDOW_INFO = LocalWindowInfo
    @JvmField val LOCAL_BLINK_DISABLED = LocalCursorBlinkEnabled
}

object LifecycleLocals {
    @JvmField val owner = androidx.lifecycle.compose.LocalLifecycleOwner
    @JvmField val LocalOwner = owner
    @JvmField val localOwner = owner
    @JvmField val localLifecycleOwner = owner
    @JvmField val local = owner
}
