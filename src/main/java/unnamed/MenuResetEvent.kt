/*
 * A player menu event with no data, shared as one object instance.
 */
package unnamed

object MenuResetEvent : PlayerMenuEvent
