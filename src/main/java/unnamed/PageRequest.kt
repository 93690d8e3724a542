package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A category page's load from the repository for [path], as a flow body; nothing shows what it emits, so it completes. */
class PageRequest(
    private val repository: ContentRepositoryImpl,
    private val path: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}
