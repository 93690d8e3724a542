/*
 * Holds one long value, set once when the box is built.
 */
package unnamed

class LongBox(val value: Long)
