package unnamed

import com.ralromex.core.domain.home.model.LabelVo

/** One live channel: its id and name, its channel type, its label and whether it is a favourite (bookmarked). */
data class LiveChannelData(
    val id: String,
    val name: String,
    val channelType: String,
    val label: LabelVo,
    val isFavorite: Boolean,
)
