/*
 * An effect carrying any item to play, with equality comparing that item.
 */
package unnamed

data class PlayContentEffect(val item: Any)
