/*
 * A player menu event with no data; as an object, there is only one instance.
 */
package unnamed

object MenuCancelEditEvent : PlayerMenuEvent
