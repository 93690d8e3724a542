package unnamed

/** Base of the download list items. */
abstract class MediaBase
