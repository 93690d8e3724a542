package unnamed

/** The bookmarked-channel list of the live screen: its items, and whether it is loading or failed. */
data class BookmarkListState(
    val items: List<BookmarkItem>,
    val isLoading: Boolean,
    val hasError: Boolean,
)

/** An event posted on [AppEventBus] for the screens that keep app-wide state in view. */
interface AppEvent

/** Channels were bookmarked or unbookmarked; [codes] are the channel codes. */
interface BookmarksChangedEvent : AppEvent {
    val codes: List<String>
}

/** The signed-in user or profile changed, so per-user lists must be loaded again. */
data object SessionChangedEvent : AppEvent

/** The user signed out: the stored account data was cleared. */
data object LogoutEvent : AppEvent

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
