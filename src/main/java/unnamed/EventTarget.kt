package unnamed

/** ItemEventHandler's target: takes the event item handed to it. */
interface EventTarget {
    fun attach(item: EventItem)
}
