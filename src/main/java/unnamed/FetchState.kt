package unnamed

/** Scroll and paging state of a lazy list. */
open class FetchState
