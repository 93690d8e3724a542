package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A list screen's loader. Its [state] starts empty (null) and becomes [LoadedListState] with the
 * items of a [ListResponse], or [FailedListState] when the load fails (SuspendTaskLambda5 kind 4).
 */
class ListLoader {
    val state = MutableStateFlow<Any?>(null)
}
