/*
 * Shorts player event that carries one ShortsButton.
 */
package unnamed

data class Ad(val button: ShortsButton) : ShortsPlayerEvent
