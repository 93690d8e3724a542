package unnamed

/** Asks for an on/off setting to become [enabled]. */
data class ToggleAction(val enabled: Boolean)
