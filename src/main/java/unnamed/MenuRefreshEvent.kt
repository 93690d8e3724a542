/*
 * A player menu event without fields; its single instance compares by identity.
 */
package unnamed

object MenuRefreshEvent : PlayerMenuEvent
