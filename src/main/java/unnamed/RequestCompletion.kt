package unnamed

import kotlinx.coroutines.CompletableDeferred

/** A request's end: [awaitCompletion] suspends until [complete] is called. */
class RequestCompletion {
    private val done = CompletableDeferred<Unit>()

    suspend fun awaitCompletion() = done.await()

    fun complete() {
        done.complete(Unit)
    }
}
