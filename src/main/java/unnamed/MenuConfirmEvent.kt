/*
 * A stateless player menu event; as an object, it compares by identity.
 */
package unnamed

object MenuConfirmEvent : PlayerMenuEvent
