package unnamed

/**
 * What the merged holder classes ([AnalyticsEvent]) take from their host: string items to
 * collect, host events, the host's attachment, and a flush of what they collected.
 */
interface HostEventCollector {
    fun addStringItem(noteCallback: Any?)
    fun onHostEvent(event: HostEvent)
    fun onHostAttached(host: HostComponent, config: HostConfig)
    fun flush()
}

/** Makes the sources that a host reads from, and finds a host's binding. */
interface HostSourceFactory {
    fun createSource(request: SourceRequest): SourceHandle
    fun findBinding(host: HostComponent): HostBinding?
}

/** The configuration that a host is attached with. */
interface HostConfig

/** A host's binding to a component, as [HostSourceFactory.findBinding] finds it. */
interface HostBinding

/** A request for a source. */
interface SourceRequest

/** An open source that [HostSourceFactory.createSource] hands out. */
interface SourceHandle

/** The backend that a source reads from. */
interface SourceBackend

/** Receives a value together with the error it came with (ForwardingCallback's default mode). */
interface CallbackTarget {
    fun onEvent(value: Any?, error: Any?)
}

/** A change of an on/off state: [isEnabled] is the new state. */
interface StateChange {
    fun isEnabled(): Boolean
}

/** An item of a processing queue. */
interface QueueItem
