/*
 * A field-less NavigationEvent2 singleton; every reference is the same instance.
 */
package unnamed

object OpenBottomWebEvent : NavigationEvent2
