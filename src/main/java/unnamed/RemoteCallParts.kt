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

/** A controller whose value RemoteCallContinuation kind 3 follows: [current] is read in snapshots, [apply] takes each new value for a target. */
interface ObservedController {
    fun current(): Any?

    fun apply(target: ControllerTarget, value: Any?)
}

/** What an [ObservedController] applies its observed values to. */
interface ControllerTarget

/** Reads the controller's current value (kind 3), for a snapshot flow. */
class ControllerValueReader(private val controller: ObservedController, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = controller.current()
}

/** Hands each observed value to the controller for [target] (kind 3). */
class ControllerUpdateAction(
    private val target: ControllerTarget,
    private val controller: ObservedController,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = controller.apply(target, value)
}

/** Follows [reader] through snapshot changes and runs [action] with each distinct value, until cancelled. */
suspend fun observeChanges(reader: () -> Any?, action: suspend (Any?) -> Unit) {
    androidx.compose.runtime.snapshotFlow(reader).collect { action(it) }
}
