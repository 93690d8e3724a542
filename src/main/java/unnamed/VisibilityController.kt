package unnamed

import androidx.compose.runtime.State

/** A view's visibility: [hiddenState] reads true while hidden; [listener] hears when it shows. */
class VisibilityController(
    @JvmField val hiddenState: State<Any?>,
    @JvmField var listener: DefaultStateListener? = null,
)
