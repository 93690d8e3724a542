package unnamed

/** Where the sections were asked for (the page and its position). */
data class SectionContext(val pageCode: String, val position: Int)
