/*
 * Carries one live broadcast for display: its channel, start and end times, images, hosts, rating,
 * label, stream settings and bookmark state, with code and title exposed through TitledData.
 */
package unnamed

import com.ralromex.core.domain.home.model.LabelVo

/**
 * Only subtitle, frequency and backgroundColor may be null; every other field is required.
 */
data class LiveData(
    override val code: String,
    override val title: String,
    val imageUrl: String,
    val subtitle: String?,
    val channelName: String,
    val channelCode: String,
    val broadcastStartTime: Long,
    val broadcastEndTime: Long,
    val frequency: Int?,
    val liveRating: Float,
    val label: LabelVo,
    val backgroundColor: String?,
    val hosts: List<LiveHost>,
    val type: String,
    val linkUrl: String,
    val stillShotUrl: String,
    val logoImageUrl: String,
    val channelPosterImageUrl: String,
    val streamType: String,
    val previewDuration: Int,
    val isBookmarked: Boolean,
    val channelType: String,
) : TitledData
