/*
 * An effect that carries the non-null content item to select.
 */
package unnamed

data class SelectContentEffect(val item: Any)
