/*
 * A player menu event with no data, shared as one instance.
 */
package unnamed

object MenuBackEvent : PlayerMenuEvent
