/*
 * A HomeEvent carrying one item, and equality compares that item.
 */
package unnamed

data class HomeItemClickEvent(val item: Any) : HomeEvent
