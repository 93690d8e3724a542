package unnamed

import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * The main view model's content lookup for a query (kind 1, run by transformLatest): a blank query
 * has no content; another hands on the bridge's cached values for that key (observeData).
 */
class ContentQueryTransform(
    completion: Continuation<*>?,
    private val repository: BillingWebBridge,
    private val kind: Int,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, String) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, query: String) {
        if (query.isBlank()) collector.emit(emptyList<Any?>()) else collector.emitAll(repository.observeData(query))
    }
}
