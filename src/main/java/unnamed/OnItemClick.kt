/*
 * Item event holding the clicked WishHistoryItem; equality compares that item.
 */
package unnamed

data class OnItemClick(val item: WishHistoryItem) : ItemEvent()
