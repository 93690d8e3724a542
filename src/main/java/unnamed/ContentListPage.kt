/*
 * One page of loaded contents, plus the address of the next page if any.
 */
package unnamed

data class ContentListPage(val items: List<TvingContent>, val nextUrl: String?)
