/*
 * Event holding the previous and current values of a video view change.
 */
package unnamed

data class VideoViewChanged(
    val previous: Any?,
    val current: Any?,
): VideoViewEvent()
