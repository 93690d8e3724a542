/*
 * Immutable detail record for one live broadcast: codes, title and channel, images, rating and
 * viewer count, bookmark and talk flags, tabs and label. Start and end times are kept both as Long
 * values and as preformatted text. Polling, background color, commerce and auth gate are nullable
 * and may be absent.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.home.model.LabelVo

data class NewLiveDetailMeta(
    val code: String,
    val contentCode: String,
    val programCode: String,
    val title: String,
    val channelName: String,
    val type: String,
    val bandList: List<Band>,
    val imageUrl: String,
    val logoImageUrl: String,
    val stillShotUrl: String,
    val liveRating: Double,
    val viewerCount: Int,
    val isBookmarked: Boolean,
    val isTvingTV: Boolean,
    val broadcastStartTime: Long,
    val broadcastEndTime: Long,
    val broadcastStartText: String,
    val broadcastEndText: String,
    val broadcastTimeRangeText: String,
    val tabs: List<NewLiveMetaTab>,
    val isTalkEnabled: Boolean,
    val isTalkAutoOpen: Boolean,
    val label: LabelVo,
    val polling: PollingInfo?,
    val backgroundColor: String?,
    val commerce: LiveCommerce?,
    val authGate: AuthGate?,
)
