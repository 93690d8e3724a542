/*
 * A stateless player menu event; its one instance is shared by every sender.
 */
package unnamed

object MenuEditEvent : PlayerMenuEvent
