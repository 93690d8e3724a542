/*
 * A NavigationEvent2 singleton with no payload.
 */
package unnamed

object OpenNoticeEvent : NavigationEvent2
