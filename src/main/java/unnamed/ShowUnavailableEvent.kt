/*
 * A singleton screen event that carries no data, so every use shares one instance.
 */
package unnamed

object ShowUnavailableEvent : ScreenEvent
