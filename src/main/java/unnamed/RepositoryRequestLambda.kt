package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow body of a repository request for [key] (MultiCaseSuspendLambda2 id 27): it emits what
 * the repository answers for the key.
 */
class RepositoryRequestLambda(
    private val repository: ItemRepository,
    private val key: String,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /** The compiled flow body's call (collector, continuation): emits the answer, or returns the suspended marker. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, continuation: Any?): Any? =
        FlowCalls.emit(collector as FlowCollector<Any?>, (repository as? KeyedItemSource)?.request(key), continuation as kotlin.coroutines.Continuation<Any?>)
}
