/*
 * Immutable watch-history entry with content identifiers, display text, image and link URLs, a
 * label, and three play-time values.
 */
package unnamed

import com.ralromex.core.domain.home.model.LabelVo

data class WatchHistoryItem(
    val code: String,
    val contentCode: String,
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val linkUrl: String,
    val totalPlayTime: Int,
    val lastPlayTime: Int,
    val remainPlayTime: Int,
    val voiceTitle: String,
    val label: LabelVo,
) {
    /**
     * Prints every property in declaration order, including the label.
     */
    override fun toString(): String {
        return "WatchHistoryItem(code=$code, contentCode=$contentCode, title=$title, subTitle=$subTitle, imageUrl=$imageUrl, linkUrl=$linkUrl, totalPlayTime=$totalPlayTime, lastPlayTime=$lastPlayTime, remainPlayTime=$remainPlayTime, voiceTitle=$voiceTitle, label=$label)"
    }
}
