/*
 * A player menu event that pairs a menu with an action on it.
 */
package unnamed

data class MenuActionEvent(val menu: Any, val action: Any) : PlayerMenuEvent
