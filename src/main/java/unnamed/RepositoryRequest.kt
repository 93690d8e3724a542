package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The detail's load from the repository for [path] (kind 3), as a flow body; nothing shows what it emits, so it completes. */
class RepositoryRequest(
    private val repository: ContentRepositoryImpl,
    private val path: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}
