package unnamed

/** Channels were bookmarked or unbookmarked; [codes] are the channel codes. */
interface BookmarksChangedEvent : AppEvent {
    val codes: List<String>
}
