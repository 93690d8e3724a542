package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A list screen's loader. Its [state] starts empty (null) and becomes [LoadedListState] with the
 * items of a [ListResponse], or [FailedListState] when the load fails (SuspendTaskLambda5 kind 4).
 */
class ListLoader {
    val state = MutableStateFlow<Any?>(null)
}

/** One page of a list as the server returns it. */
class ListResponse(val items: List<Any?>)

/** The list has loaded these items. */
data class LoadedListState(val items: List<Any?>)

/** The list failed to load. */
object FailedListState {
    val INSTANCE get() = this
}

/** A content load's result: its [data] and the [items] it yielded (SuspendTaskLambda5 kind 5). */
class ContentLoadResult(val data: Any?, val items: List<Any?>?)

/** What the user answered a confirm prompt: [confirmed] runs the pending action (kind 9). */
data class ConfirmState(val confirmed: Boolean)
