package unnamed

/** A content list's data: a section and its three item lists, with the time they were loaded. */
class ContentListData(val section: Any?, val primaryItems: List<*>, val secondaryItems: List<*>, val extraItems: List<*>, val timestamp: Long)
