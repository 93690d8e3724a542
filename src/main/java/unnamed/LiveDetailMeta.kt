package unnamed

import com.ralromex.core.domain.home.model.LabelVo

/**
 * Immutable detail snapshot for one live item; backgroundColor and commerce are the only nullable
 * fields, and equality compares all fields, including the untyped tabs list.
 */
data class LiveDetailMeta(
    val code: String,
    val programCode: String,
    val contentCode: String,
    val title: String,
    val type: String,
    val channelName: String,
    val imageUrl: String,
    val logoImageUrl: String,
    val stillShotUrl: String,
    val liveRating: Double,
    val viewerCount: Int,
    val isBookmarked: Boolean,
    val isTvingTV: Boolean,
    val broadcastStartText: String,
    val broadcastEndText: String,
    val broadcastTimeRangeText: String,
    val tabs: List<*>,
    val isTalkEnabled: Boolean,
    val isTalkAutoOpen: Boolean,
    val label: LabelVo,
    val bands: MultiModel,
    val backgroundColor: String?,
    val commerce: LiveCommerce?
) {
    /** The image as a path on the image host when the server sent a path rather than a full URL; empty for a full URL. */
    val imagePath: String get() = if (imageUrl.startsWith("http")) "" else imageUrl
}
