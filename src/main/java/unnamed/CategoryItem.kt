/*
 * Immutable category entry that pairs a display title with its API URL and a selection flag.
 */
package unnamed

internal data class CategoryItem(val title: String, val apiUrl: String, val isSelected: Boolean)
