/*
 * Player event asking to prepare the media named by mediaCode.
 */
package unnamed

data class PrepareMediaEvent(val mediaCode: String) : PlayerEvent
