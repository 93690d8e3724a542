/*
 * A player menu event with no data; each use is the same instance.
 */
package unnamed

object MenuCloseEvent : PlayerMenuEvent
