/*
 * The entries a SelectionSource query returns, in their given order.
 */
package unnamed

class SelectionList(val items: List<SelectionEntry>)
