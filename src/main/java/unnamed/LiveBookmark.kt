package unnamed

/** The channel of a [BookmarkState]: its media code ("" for none), its user, and whether it may play. */
data class LiveBookmark(val mediaCode: String, val isLoggedIn: Boolean, val userId: String?, val isPlayable: Boolean)
