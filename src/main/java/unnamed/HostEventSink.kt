package unnamed

/** Where a host's events go. */
fun interface HostEventSink {
    fun dispatch(event: Any)
}
