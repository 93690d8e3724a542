package unnamed

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

// The tree's composition-local holders: Compose UI's Android and platform locals under their R8-era names.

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
