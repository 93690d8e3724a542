package unnamed

/** Where a screen's events are sent. */
fun interface EventSink {
    fun send(event: ActionEvent)
}
