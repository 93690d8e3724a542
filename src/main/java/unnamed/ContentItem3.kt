package unnamed

/** An item of a download or bookmark list. */
interface ContentItem3
