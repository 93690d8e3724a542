package unnamed

import kotlinx.coroutines.flow.SharedFlow

/** The read-only view of a shared flow (as ReadOnlyValue is of a state flow): collectors see its events, nobody can emit. */
class AuthStateFlow<T>(flow: SharedFlow<T>) : SharedFlow<T> by flow
