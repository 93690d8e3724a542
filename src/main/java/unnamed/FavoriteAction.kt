/*
 * A list item action holding one favorite flag; equality compares that flag.
 */
package unnamed

data class FavoriteAction(val isFavorite: Boolean) : ListItemAction
