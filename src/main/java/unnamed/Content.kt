/*
 * Holds one broadcast item's codes, links, images, schedule times, reservation flags and grade,
 * and exposes channelCode and linkUrl as the DisplayableLink channelId and webUrl.
 */
package unnamed

data class Content(
    val code: String,
    val linkUrl: String?,
    private val title: String,
    val contentType: BroadcastKind,
    val scheduleCode: String?,
    val imageUrl: String?,
    val broadcastStartTime: Long,
    val broadcastEndTime: Long,
    val isReservable: Boolean,
    val isPrerelease: Boolean,
    val isReserved: Boolean,
    val stillshotUrl: String?,
    val grade: Grade,
    val channelCode: String?,
) : DisplayableLink {

    /**
     * Computed on every read, so it always matches channelCode, including null.
     */
    override val channelId: String? get() = channelCode

    override val webUrl: String? get() = linkUrl

    /**
     * Returns the private title field.
     */
    override fun getTitle(): String = title
}
