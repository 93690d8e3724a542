package unnamed

// The start view model's init state, start actions and stored-flag readers.

/** The start's init state: loading until the first load is done, then its result. */
sealed interface InitState

data object InitLoading : InitState

data class InitLoaded(val result: Result<Any?>) : InitState
