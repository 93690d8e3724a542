/*
 * Player click event that holds a ClipResult as its type.
 */
package unnamed

data class AdMoreInfo(val type: ClipResult) : PlayerClickEvent
