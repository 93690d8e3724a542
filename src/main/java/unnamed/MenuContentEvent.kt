/*
 * A player menu event that carries one non-null item; equality compares that item.
 */
package unnamed

data class MenuContentEvent(val item: Any) : PlayerMenuEvent
