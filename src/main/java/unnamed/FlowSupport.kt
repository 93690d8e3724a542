package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Flow helpers of the app. */
object FlowSupport {
    /** Suspends until [flow] emits a value that [predicate] accepts, and returns that value. */
    suspend fun awaitFirst(flow: Flow<Any?>, predicate: (Any?) -> Boolean): Any? = flow.first { predicate(it) }
}
