package unnamed

/** Takes the shared events together with the index it was registered under. */
interface IndexedEventTarget {
    fun onIndexedEvent(index: Int, event: Any?)
}
