/*
 * Pairs a search keyword with its SearchEventInfo.
 */
package unnamed

data class SearchKeywordItem(
    val keyword: String,
    val eventInfo: SearchEventInfo
)
