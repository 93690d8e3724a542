/*
 * A click event that carries the clicked item, with kind zero; equality compares the item.
 */
package unnamed

data class TabItemClickEvent(val item: Any) : TabEvent(0)
