package unnamed

data class EventWrapper(val event: Event5): EventBase() {
    /**
     * toString prints "Event", not the class name.
     */
    override fun toString(): String = "Event(event=$event)"
}
