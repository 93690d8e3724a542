package unnamed

/** Where the label screen's log events go. */
interface LabelEventSink {
    fun dispatch(attributes: Map<String, Any?>)
}
