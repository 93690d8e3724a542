package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Owns the flow that a screen's UI events are emitted into. */
interface UiEventOwner {
    val eventFlow: MutableSharedFlow<Any>
}
