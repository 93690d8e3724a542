/*
 * Stateless singleton, so every use is the same instance.
 */
package unnamed

object GenreCloseEffect
