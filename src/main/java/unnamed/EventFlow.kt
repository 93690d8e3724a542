package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

// ---- Download events and the download service's connection (Fetch kinds 19, 22) ----

/** A hot flow of events that compiled bodies emit into with their continuation (emit(value, continuation)). */
class EventFlow : Flow<Any?> {
    val shared: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 64)

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        shared.collect(collector)
    }

    fun emit(value: Any?, continuation: Continuation<*>): Any? = runSuspendStep(continuation) {
        shared.emit(value)
        Unit
    }
}
