package unnamed

// ComposeLambdaDispatcher 19: a media banner.

/** A media banner item: [content] is the banner image's URL. */
data class MediaBannerItem(@JvmField val content: String?)
