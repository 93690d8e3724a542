package unnamed

/** Base of the download list items. */
sealed class MediaBase
