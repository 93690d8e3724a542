package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Passes one value into a shorts view model flow, launched by its setters; [kind] picks the flow:
 * 22 the search query (onQueryChanged: view model, query), 24 a tap on a page's control
 * (onSelectionChanged: the tap, then the view model), which the fragment's handler collects.
 */
class SharedTask(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            22 -> (first as ShortsViewModel).searchQuery.emit(second as String)
            24 -> (second as ShortsViewModel).shareEvents.emit(first as AdSource2)
        }
    }
}
