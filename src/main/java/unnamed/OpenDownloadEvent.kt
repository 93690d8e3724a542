/*
 * A singleton that subclasses NavigationEvent through its no-argument constructor and adds no
 * data.
 */
package unnamed

object OpenDownloadEvent : NavigationEvent()
