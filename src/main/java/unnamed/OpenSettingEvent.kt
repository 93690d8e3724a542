/*
 * A NavigationEvent2 singleton that carries no fields.
 */
package unnamed

object OpenSettingEvent : NavigationEvent2
