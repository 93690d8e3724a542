/*
 * Stateless singleton genre event; every use is the same instance.
 */
package unnamed

object GenreLoadEvent : GenreEvent
