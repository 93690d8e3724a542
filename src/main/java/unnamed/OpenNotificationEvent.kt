/*
 * A field-less NavigationEvent2 singleton with no payload.
 */
package unnamed

object OpenNotificationEvent : NavigationEvent2
