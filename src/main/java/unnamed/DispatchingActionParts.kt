package unnamed

import androidx.compose.runtime.State

/** A value that is worked out when first asked for (DispatchingAction kind 3 asks it). */
fun interface LazySource {
    fun compute(): Any?
}

/** Holds one current value that can be cleared (DispatchingAction kind 5 clears it). */
class ClearableHolder(@JvmField var current: Any? = null)

/** A node that redraws or re-measures when told its input changed. */
fun interface NodeCallbackTarget {
    fun invalidate()
}

/** Something that listeners can be attached to. */
interface ListenerSource

/** Wraps a [ListenerSource] for the listeners that attach to it. */
class ListenerWrapper(@JvmField val source: ListenerSource)

/** Tells a listener when its content shows again. */
interface DefaultStateListener {
    fun onShown()
}

/** A view's visibility: [hiddenState] reads true while hidden; [listener] hears when it shows. */
class VisibilityController(
    @JvmField val hiddenState: State<Any?>,
    @JvmField var listener: DefaultStateListener? = null,
)
