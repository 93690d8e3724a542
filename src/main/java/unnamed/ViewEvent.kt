package unnamed

/** What the code detail screen (HiltComposeFragment) asks its host to do; EventCollector5 forwards each to the player. */
sealed interface ViewEvent

/** Play the content at [url]. */
data class OpenUrlEvent2(val url: String) : ViewEvent

/** Open the content [code]. */
data class OpenCodeEvent(val code: String) : ViewEvent

/** Close the screen. */
data object CloseEvent : ViewEvent
