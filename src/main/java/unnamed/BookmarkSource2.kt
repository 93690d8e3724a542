package unnamed

/** A state that the auth gate renders: a schedule, a bookmark or an app function. */
interface BookmarkSource2
