package unnamed

/** An event that a screen's view model sends to its UI once (errors, clicks, entering a page). */
interface UiEvent {
    /** Show the bottom menu's tooltip for this menu, once per token. */
    data class ShowTooltip(val menuId: String, val token: String) : UiEvent
}

/** The provisioned menus arrived while the menu settings screen asked for them (the main screen's provisioning load). */
data object MenuSettingEvent : UiEvent

/** Loading the provisioning answer failed. */
data class ProvisionFailedEvent(val error: Throwable) : UiEvent
