package unnamed

/** Asks to switch the item [id] on ([enabled]) or off (DeferredAction kind 11). */
data class ToggleRequest(val id: String?, val enabled: Boolean)
