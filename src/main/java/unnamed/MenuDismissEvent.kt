/*
 * A player menu event with no fields, shared as a single object instance.
 */
package unnamed

object MenuDismissEvent : PlayerMenuEvent
