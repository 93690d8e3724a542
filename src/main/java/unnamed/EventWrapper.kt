package unnamed

data class EventWrapper(val event: Event5): EventBase() {
    /** The content a detail screen's event log reports (ActionThunk kinds 19/20); null for a plain event. */
    var data: EventContent? = null
        private set

    constructor(data: EventContent) : this(Event5()) {
        this.data = data
    }

    /**
     * toString prints "Event", not the class name.
     */
    override fun toString(): String = "Event(event=$event)"
}
