/*
 * Holds autocomplete items with event info; EMPTY pairs no items with empty info.
 */
package unnamed

data class SearchAutoCompleteResult(
    val items: List<Any?>,
    val eventInfo: SearchEventInfo
) {
    companion object {
        @JvmField
        val EMPTY = SearchAutoCompleteResult(emptyList(), SearchEventInfo.EMPTY)
    }
}
