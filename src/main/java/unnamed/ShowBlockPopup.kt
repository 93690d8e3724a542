/*
 * A popup event that carries the block message as its only value.
 */
package unnamed

data class ShowBlockPopup(val blockMessage: String) : BasePopup()
