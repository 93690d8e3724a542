/*
 * Pairs a layout item with the position it was selected at.
 */
package unnamed

data class ItemSelection(val item: LayoutItem, val index: Int)
