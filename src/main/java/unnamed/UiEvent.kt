package unnamed

/** An event that a screen's view model sends to its UI once (errors, clicks, entering a page). */
interface UiEvent {
    /** Show the bottom menu's tooltip for this menu, once per token. */
    data class ShowTooltip(val menuId: String, val token: String) : UiEvent
}
