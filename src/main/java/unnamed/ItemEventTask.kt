package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands an event on a list item to the list's handler, in the list's scope (ActionRouter kind 9). */
class ItemEventTask(
    private val event: ItemEvent,
    private val item: Item,
    private val onItemEvent: Function1<*, *>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (onItemEvent as (Any?) -> Any?).invoke(event)
    }
}
