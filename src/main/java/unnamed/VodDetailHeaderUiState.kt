package unnamed

import com.ralromex.core.domain.authgate.model.RawAuthGateAction

/**
 * VOD 디테일 화면 상단 헤더 영역(제목/부가정보/액션 버튼)에서 필요한 UI 상태 묶음이다.
 */
data class VodDetailHeaderUiState(
    val tvingOriginalYn: String,
    val tvingExclusiveYn: String,
    val episodeName: String?,
    val gradeCode: String?,
    val pipCliptype: String?,
    val broadcastDateTimeMillis: Long?,
    val duration: Int,
    val episodeSynopsis: String,
    val isFanContent: Boolean,
    val reaction: ContentReaction?,
    val isSignedIn: Boolean,
    val isContentInfoLoaded: Boolean,
    val programVerticalImageUrl: String?,
    val programName: String?,
    val synopsis: String?,
    val channelName: String?,
    val broadWeek: String?,
    val broadcastState: String?,
    val broadcastHour: String?,
    val broadcastMinute: String?,
    val directors: GroupItem<*>,
    val actors: GroupItem<*>,
    val genre: String?,
    val isKoccContent: Boolean,
    val isFree: Boolean,
    val isSinglePurchase: Boolean,
    val isSubtitle: Boolean,
    val isDubbing: Boolean,
    val showDownloadPlayButton: Boolean,
    val showFanTalk: Boolean,
    val showFanTalkBadge: Boolean,
    val ctaText: String?,
    val isSaleFinished: Boolean,
    val isAdultRestricted: Boolean,
    val showMetaSearchTooltip: Boolean,
    val wishGateAction: RawAuthGateAction,
)
