package unnamed

/** An event that a screen's view model sends to its UI once (errors, clicks, entering a page). */
interface UiEvent {
    /** Show the bottom menu's tooltip for this menu, once per token. */
    data class ShowTooltip(val menuId: String, val token: String) : UiEvent
}

/** A UI event that the content screen sends on as its own copy when it is not shown in the default mode. */
open class UiEventItem : UiEvent {
    companion object {
        /** A new event with the same content as [event]. */
        @JvmStatic
        fun copyOf(event: UiEventItem): UiEventItem = UiEventItem()
    }
}
