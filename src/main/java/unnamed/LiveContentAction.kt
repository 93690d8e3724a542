package unnamed

/** What the live menu's content list reports. */
interface LiveContentAction
