/*
 * Immutable record pairing a Bullet with an indentation level and a start value.
 */
package unnamed

data class BulletSpanWithLevel(val bullet: Bullet, val indentationLevel: Int, val start: Int)
