package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

// ---- BillingWebBridge.observeData: a cached repository's values for one key, refreshed once when
// the cache is still empty.

/** A repository whose values are cached by key: [cache], and the [scope] its refresh runs in. */
interface CachedRepository {
    val cache: ValueCache
    val scope: CoroutineScope

    /** Loads the values again into [cache]. */
    suspend fun refresh(key: String)
}

/** The cached values by key; null until the first load. */
class ValueCache {
    val values = kotlinx.coroutines.flow.MutableStateFlow<Map<String, Any?>?>(null)

    fun currentValue(): Map<String, Any?>? = values.value
}

/** observeData's refresh (kind 18): the repository loads [key]'s values again. */
@Suppress("FunctionName")
fun SuspendTask(repository: CachedRepository, key: String, completion: Continuation<*>?, kind: Int): suspend (CoroutineScope) -> Unit =
    { repository.refresh(key) }

/** observeData's cache reader (kind 17): every state of the cache. */
@Suppress("FunctionName")
fun SuspendTask(cache: ValueCache, completion: Continuation<*>?, kind: Int): suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit =
    { collector -> collector.emitAll(cache.values) }
