package unnamed

/** A UI event that the content screen sends on as its own copy when it is not shown in the default mode. */
open class UiEventItem : UiEvent {
    companion object {
        /** A new event with the same content as [event]. */
        @JvmStatic
        fun copyOf(event: UiEventItem): UiEventItem = UiEventItem()
    }
}
