/*
 * A stateless player menu event; every reference points to the same object.
 */
package unnamed

object MenuReloadEvent : PlayerMenuEvent
