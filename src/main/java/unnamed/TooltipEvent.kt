/*
 * Tooltip events, each compared by value: one dismissed by its id, one seen under a menu key.
 */
package unnamed

sealed interface TooltipEvent

data class TooltipDismissed(val id: String) : TooltipEvent

data class TooltipSeen(val menuKey: String) : TooltipEvent
