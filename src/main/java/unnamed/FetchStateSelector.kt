package unnamed

import kotlinx.coroutines.flow.first

/** Kind 23: reads the first visible item's index of a list's fetch state, for a snapshot flow. */
class FetchStateSelector(
    private val state: FetchState,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = state.firstVisibleIndex
}
