/*
 * One tag: its titles, optional image URL, code and highlight flag.
 */
package unnamed

data class TagItem(val highlighted: Boolean, val title: String, val shortTitle: String, val imageUrl: String?, val code: String)
