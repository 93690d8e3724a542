/*
 * Player event carrying the resize mode to apply.
 */
package unnamed

data class Resize(val resizeMode: ResizeMode) : ShortsPlayerEvent
