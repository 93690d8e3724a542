package unnamed

import kotlin.coroutines.Continuation

/** The query of [repository] for [key] (kind 22), as a flow body; nothing shows what it emits, so it completes. */
class RepositoryQueryLambda(
    private val repository: ItemRepository,
    private val key: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /** The compiled flow body's call (collector, continuation): it completes at once. */
    override fun invoke(collector: Any?, continuation: Any?): Any? = Unit
}
