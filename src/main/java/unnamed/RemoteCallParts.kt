package unnamed

import kotlinx.coroutines.CompletableDeferred


/** A settable value holder: Compose's MutableState, under the name RemoteCallContinuation kind 11 casts to. */
typealias MutableValueImpl<T> = androidx.compose.runtime.MutableState<T>

/** A request's end: [awaitCompletion] suspends until [complete] is called. */
class RequestCompletion {
    private val done = CompletableDeferred<Unit>()

    suspend fun awaitCompletion() = done.await()

    fun complete() {
        done.complete(Unit)
    }
}

/** A request that its host publishes as current while its completion is awaited (RemoteCallContinuation kind 11). */
class PendingRequest(val completion: RequestCompletion = RequestCompletion())

/** Publishes the request being served: [currentRequest] holds it while it runs, null otherwise. */
interface PendingRequestHost {
    val currentRequest: MutableValueImpl<PendingRequest?>
}

/** Feeds a subscription's events to its host's event sink (RemoteCallContinuation kind 19). */
class SubscriptionEventCollector(
    private val kind: Int,
    private val host: EventHost,
    private val subscription: EventSubscription,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) host.eventSink().dispatch(value)
    }
}
