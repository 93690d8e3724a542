package unnamed

/** A screen that sends its payloads' events to its event sink. */
interface EventHost {
    fun eventSink(): HostEventSink

    /** The lifecycle listener that gets the host's events (a placeholder until the real one is set). */
    var listener: HostEventListener
}
