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
