/*
 * A player menu event holding one non-null item; data-class equality compares it.
 */
package unnamed

data class MenuItemLongClickEvent(val item: Any) : PlayerMenuEvent
