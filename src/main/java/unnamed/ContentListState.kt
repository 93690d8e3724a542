package unnamed

/** What the content list shows. */
class ContentListState(val section: Any?, val primaryItems: List<*>, val secondaryItems: List<*>, val extraItems: List<*>, val timestamp: Long)
