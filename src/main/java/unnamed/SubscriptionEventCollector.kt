package unnamed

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
