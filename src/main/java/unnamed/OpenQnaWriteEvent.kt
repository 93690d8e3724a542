/*
 * A NavigationEvent2 singleton that carries no data.
 */
package unnamed

object OpenQnaWriteEvent : NavigationEvent2
