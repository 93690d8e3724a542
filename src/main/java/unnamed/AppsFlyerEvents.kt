package unnamed

// Analytics events that AppsFlyerEventTracker forwards (as af_play_contents, af_search_keyword,
// af_like_contents or af_share_contents); the tracker reads only these fields.

/** A shorts clip started playing. */
class ShortsWatchEvent(
    @JvmField val shortsContent: ShortsEventContent,
    @JvmField val loggedIn: Boolean,
)

/** A search keyword was submitted. */
class SearchKeywordEvent(@JvmField val loggedIn: Boolean)

/** A content was liked. */
class LikeEvent(@JvmField val content: EventContent)

/** A live channel was rated. */
class ChannelRatingEvent(@JvmField val channelCode: String?, @JvmField val channelName: String?)

/** A shorts clip was liked. */
class ReviewLikeEvent(@JvmField val shortsContent: ShortsEventContent)

/** A short-drama episode was liked. */
class CommentLikeEvent(@JvmField val shortDramaContent: ShortDramaEventContent)

/** A content was shared. */
class ContentShareEvent(@JvmField val content: EventContent)

/** A live channel was shared. */
class ShareContentEvent(@JvmField val channelCode: String?, @JvmField val channelName: String?)

/** A shorts clip was shared. */
class ShareClipEvent(@JvmField val shortsContent: ShortsEventContent)

/** A short-drama episode was shared. */
class ShareTrailerEvent(@JvmField val shortDramaContent: ShortDramaEventContent)
