package unnamed

/** What the user answered a confirm prompt: [confirmed] runs the pending action (kind 9). */
data class ConfirmState(val confirmed: Boolean)
