package unnamed

// Analytics events that AppsFlyerEventTracker forwards (as af_play_contents, af_search_keyword,
// af_like_contents or af_share_contents); the tracker reads only these fields.

/** A shorts clip started playing. */
class ShortsWatchEvent(
    @JvmField val shortsContent: ShortsEventContent,
    @JvmField val loggedIn: Boolean,
)
