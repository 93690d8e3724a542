/*
 * Plain class, not data, so two instances compare by identity.
 */
package unnamed

class GenreOpenMenuEffect
