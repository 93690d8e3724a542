package unnamed

import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a state flow (what coroutines' `asStateFlow()` gives): it can be read and collected, not set. */
class ReadOnlyValue<T>(flow: StateFlow<T>) : StateFlow<T> by flow
