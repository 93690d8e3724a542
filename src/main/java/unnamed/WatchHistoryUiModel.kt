/*
 * Holds one watch-history entry for display, with codes, titles, URLs, play times, a label and
 * fan-status flags, where fan content may be unknown.
 */
package unnamed

import com.ralromex.core.domain.home.model.LabelVo

data class WatchHistoryUiModel(
    val mediaCode: String,
    val programCode: String,
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val linkUrl: String,
    val totalPlayTime: Int,
    val lastPlayTime: Int,
    val remainPlayTime: Int,
    val voiceTitle: String,
    val label: LabelVo,
    val isFanContent: Boolean?,
    val isFanStatusError: Boolean,
)
