/*
 * Builds a ContentEvent as a ContentValueEvent from a code, a value and an enabled flag.
 */
package unnamed

fun ContentEvent(contentCode: String, value: Long, enabled: Boolean): ContentEvent = ContentValueEvent(contentCode, value, enabled)
