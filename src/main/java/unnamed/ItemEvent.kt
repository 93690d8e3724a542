package unnamed

/** An event on a list item (see OnItemClick). */
abstract class ItemEvent {
    /** What a list handler keys this event by: the event itself (events are data classes). */
    open val key: Any? get() = this
}
