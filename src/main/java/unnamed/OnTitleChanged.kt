package unnamed

/**
 * Fired when the title text changes.
 *
 * Payload: [value] — the new title string.
 */
data class OnTitleChanged(val value: String) : TitleEvent
