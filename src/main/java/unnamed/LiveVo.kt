/*
 * Immutable holder for one live broadcast entry: channel and program codes, display texts, image
 * and link URLs, broadcast start and end times as Long values, viewer count, and reservation and
 * bookmark flags. subTitle, frequency, liveRating, color, titleImageUrl, programCode and
 * episodeCode may be null.
 */
package unnamed

import com.ralromex.core.domain.home.model.LabelVo

data class LiveVo(
    val code: String,
    val type: String,
    val channelName: String,
    val title: String,
    val subTitle: String?,
    val frequency: Int?,
    val imageUrl: String,
    val linkUrl: String,
    val liveRating: Float?,
    val label: LabelVo,
    val broadcastStartTime: Long,
    val broadcastEndTime: Long,
    val channelType: String,
    val color: LiveColor?,
    val titleImageUrl: String?,
    val channelCode: String,
    val hosts: List<String>,
    val programCode: String?,
    val episodeCode: String?,
    val isReserved: Boolean,
    val viewerCount: Int,
    val streamType: String,
    val previewDuration: Int,
    val isBookmarked: Boolean,
    val stillShotUrl: String,
    val logoImageUrl: String,
    val channelPosterImageUrl: String,
)
