package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/**
 * 편성표 UI 전체 상태.
 *
 * @property selectedDate 선택된 날짜 문자열
 * @property selectedLocalDate 선택된 날짜
 * @property selectedTimeSlot 선택된 시간대
 * @property currentChannelCode 현재 선택된 채널 코드
 * @property programs 편성표 아이템
 * @property channelPrograms 채널 편성표 아이템
 * @property timeSlots 시간대 옵션
 * @property authGate 인증 게이트 상태
 */
data class LiveScheduleUiState(
    val selectedDate: String,
    val selectedLocalDate: SelectedDate,
    val selectedTimeSlot: ScheduleTimeSlot,
    val currentChannelCode: String?,
    val programs: GroupItem<Any?>,
    val channelPrograms: GroupItem<Any?>,
    val timeSlots: GroupItem<Any?>,
    val authGate: AuthGate,
    val isLargeScreen: Boolean,
    val isLandscape: Boolean,
    val toastMessage: ToastMessage?,
)
