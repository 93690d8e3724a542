/*
 * Immutable holder for a click-through string and an optional list of tracking strings.
 */
package unnamed

public data class VideoClicks(
    val clickThrough: String?,
    val clickTracking: List<String?>?,
)
