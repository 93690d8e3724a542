/*
 * A MenuEvent that carries one item, which may be null; equality compares that item.
 */
package unnamed

data class MenuItemClick(val item: Any?) : MenuEvent
