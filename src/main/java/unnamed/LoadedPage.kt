/*
 * A page of items with an optional title and a saved scroll index and offset.
 */
package unnamed

data class LoadedPage(val items: List<Any>, val title: String?, val scrollIndex: Int, val scrollOffset: Int)
