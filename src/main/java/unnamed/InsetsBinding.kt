package unnamed

import android.widget.FrameLayout
import kotlinx.coroutines.flow.StateFlow

/** A layout, whether it is shown, and the window insets it pads itself by. */
class InsetsBinding {
    var view: FrameLayout? = null
    var visibilityFlow: StateFlow<Boolean>? = null
    var insetsFlow: StateFlow<PortraitWindowInsetsState>? = null
}
