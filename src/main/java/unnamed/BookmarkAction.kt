package unnamed

/** An intent handled by the live menu screen. */
interface BookmarkAction
