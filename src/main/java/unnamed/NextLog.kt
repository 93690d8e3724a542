/*
 * One playback log record: trigger, position, content identifiers, items and source.
 */
package unnamed

data class NextLog(
    val trigger: PlaybackTrigger,
    val position: Int,
    val contentId: String?,
    val contentType: String?,
    val programId: String?,
    val episodeId: String?,
    val items: List<Any?>,
    val source: Any?,
)
