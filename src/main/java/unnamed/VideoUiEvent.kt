package unnamed

/** What the bookmark list screen sends to its view model. */
sealed interface VideoUiEvent {
    /** The bookmark channel was tapped: toggle its bookmark. */
    data class SelectEvent(val code: String) : VideoUiEvent

    /** The screen reports its own loading and error display. */
    data class ResetEvent(val isLoading: Boolean, val hasError: Boolean) : VideoUiEvent

    /** The list is to be loaded again from the server. */
    data object ServerEvent : VideoUiEvent
}

/** The session and page the bookmark list is shown for, sent when the screen opens. */
data class VideoEvent(
    val sessionId: String?,
    val visitorId: String?,
    val deviceAdId: String?,
    val currentUrl: String?,
    val productId: String?,
    val channelId: String?,
) : VideoUiEvent
