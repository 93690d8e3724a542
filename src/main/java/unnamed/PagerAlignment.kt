package unnamed

/** Where a looping pager starts: at its first page, or near the middle of its page range. */
enum class PagerAlignment { START, CENTER }
