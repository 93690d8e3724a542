package unnamed

// Names that the p10_2 files use and no file held (events, owners).

import kotlinx.coroutines.flow.MutableSharedFlow

/** The two events a screen's owner emits into its event flow (see EmitContinuation17). */
object PrimaryEvent
object SecondaryEvent

/** Owns the flow that a screen's UI events are emitted into. */
interface UiEventOwner {
    val eventFlow: MutableSharedFlow<Any>
}

/** Holds the shorts API service that the fan calls go through. */
interface ShortsServiceHolder {
    val apiService: Any
}
