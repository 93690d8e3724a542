/*
 * An effect carrying a menu id; data-class equality compares that id.
 */
package unnamed

data class OpenMenuEffect(val id: String)
