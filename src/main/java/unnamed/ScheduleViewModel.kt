/*
 * Holds the state of a broadcast schedule screen: a list of time slots, the selected slot, and two
 * program lists (one for the selected day and hour, one for a single channel). UI events arrive
 * through handleIntent, which moves the selection, starts repository fetches, records analytics
 * and emits one-off effects. Results reach uiState only through update calls. Selecting a slot
 * rewrites the date text and reloads the day list from that slot's hour. Reservations go through
 * the rate-limit handler and, on success, mark matching items in both lists, while server events
 * from the notifier are copied into the state as they arrive.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class ScheduleViewModel(
    private val scheduleRepository: TimeTableSource,
    private val channelRepo: TimeTableSource,
    private val reservationUseCase: RateLimitHandler,
    private val reservationNotifier: ReservationNotifier,
    private val analytics: AnalyticsTracker,
    private val config: AuthStateManager
) : BaseViewModel() {

    /**
     * Handles to the in-flight day-list load and channel-schedule load. Each is cancelled before a
     * new one starts, so a slow older response cannot overwrite a newer one.
     */
    private var reloadJob: Job? = null
    private var reservationJob: Job? = null

    /**
     * Header text for the selected day: month, day and short weekday in Korean.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("M월 d일(E)", Locale.KOREAN)
    /**
     * Compact 14-digit timestamp sent as fromDateTime to the day-list fetch. getSelectedDateTime
     * zeroes minutes and seconds, so the string always ends in 0000.
     */
    private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")

    /**
     * Slots that the selection moves through, replaced by ensureDaySlots when none falls on today.
     * It must be initialized before the init block, which reads it through findDefaultSlot.
     */
    private var slots: ArrayList<ScheduleTimeSlot> = newSlotList()

    private val _uiState: MutableStateFlow<ScheduleUiState>
    val uiState: StateFlow<ScheduleUiState> get() = _uiState
    private val _effect = MutableSharedFlow<ScheduleEffect>()
    val effect: SharedFlow<ScheduleEffect> get() = _effect

    /**
     * The state flow is built here rather than at its declaration because its first value depends
     * on findDefaultSlot. It must exist before reloadSchedule runs, since that reads selectedSlot
     * from it.
     */
    init {
        val defaultSlot = findDefaultSlot()
        _uiState =
            MutableStateFlow(
                ScheduleUiState(
                    dateText = toLocalDateTime(defaultSlot.date).format(dateFormatter),
                    selectedDate = SelectedDate(toLocalDateTime(defaultSlot.date).toLocalDate()),
                    selectedSlot = defaultSlot,
                    currentChannelCode = null,
                    dayFilter = ScheduleFilter.EMPTY,
                    slotFilter = ScheduleFilter.EMPTY,
                    timeSlots = slots.toItemList(),
                    authGate = AuthGate(),
                    isLargeScreen = false,
                    isLandscape = false,
                    serverEvent = null,
                )
            )

        reloadSchedule()   // 초기 로딩

        // Collects for the life of viewModelScope. Each server event replaces the previous one in
        // state until ClearFilterIntent sets it back to null.
        viewModelScope.launch {
            reservationNotifier.componentLoaded.collect { serverEvent ->
                applyPartialState(serverEvent)
            }
        }
    }

    /**
     * Reloads the day list starting at the selected slot's hour. Example: slot "09:00" gives that
     * slot's date at 09:00:00, which is formatted with timeFormatter, and the fetch result
     * replaces dayFilter.
     */
    private fun reloadSchedule() {
        reloadJob?.cancel()
        reloadJob = viewModelScope.launch {
            val dateTime = getSelectedDateTime()
            val startTime = dateTime.format(timeFormatter)
            val schedules =
                channelRepo.fetchLiveAndVodList(fromDateTime = startTime)
            _uiState.update {
                it.copy(dayFilter = schedules.toItemList())
            }
        }
    }

    /**
     * Each emit runs in its own coroutine, so callers never suspend. The shared flow has no
     * replay, so an effect emitted while nothing collects is not delivered later.
     */
    fun emitEffect(effect: ScheduleEffect) {
        viewModelScope.launch {
            _effect.emit(effect)
        }
    }

    /**
     * Picks the slot whose time text equals the current hour as "HH:00" and whose date is today in
     * the system zone; at 14:37 it looks for "14:00". Without a match it falls back to the first
     * slot, and with no slots to a "00:00" slot stamped now.
     */
    private fun findDefaultSlot(): ScheduleTimeSlot {
        val now = LocalDateTime.now()
        val currentHour = now.hour
        val today = now.toLocalDate()

        val matched =
            slots.firstOrNull { slot ->
                val slotHour = String.format(Locale.KOREA, "%02d:00", currentHour)
                slot.time == slotHour && toLocalDateTime(slot.date).toLocalDate() == today
            }

        return matched ?: slots.firstOrNull() ?: ScheduleTimeSlot("00:00", Instant.now())
    }

    private fun getSelectedDateTime(): LocalDateTime {
        val slot = _uiState.value.selectedSlot
        val date = toLocalDateTime(slot.date)

        // The hour is the text before the colon: "21:00" gives 21, and text that does not parse
        // gives hour 0.
        val time =
            slot.time
                .substringBefore(":")
                .toIntOrNull() ?: 0

        return date.withHour(time)
            .withMinute(0)
            .withSecond(0)
            .withNano(0)
    }

    /**
     * Returns -1 when the selected slot is not in timeSlots. The step intents then count from -1,
     * so NextSlotIntent lands on index 0 and NextDayIntent on index 23.
     */
    private fun indexOfSelected(): Int = _uiState.value.timeSlots.indexOfFirst { it == _uiState.value.selectedSlot }

    fun handleIntent(intent: ScheduleIntent) {
        when (intent) {
            is ExecuteReservation2 -> {
                executeReservationAction(intent.code, intent.startTime, intent.shouldAdd)
            }
            PreviousDayIntent -> {
                // A day is treated as 24 entries of timeSlots. Targets outside the list are
                // ignored rather than clamped.
                val index = indexOfSelected() - 24
                if (index >= 0) selectSlot(_uiState.value.timeSlots[index])
            }
            NextDayIntent -> {
                val index = indexOfSelected() + 24
                if (index < _uiState.value.timeSlots.size) selectSlot(_uiState.value.timeSlots[index])
            }
            PreviousSlotIntent -> {
                val index = indexOfSelected() - 1
                if (index >= 0) selectSlot(_uiState.value.timeSlots[index])
            }
            NextSlotIntent -> {
                val index = indexOfSelected() + 1
                if (index < _uiState.value.timeSlots.size) selectSlot(_uiState.value.timeSlots[index])
            }
            ResetToNowIntent -> {
                // Rebuilds the slots first if the day has turned, so findDefaultSlot can find the
                // current hour.
                ensureDaySlots()
                selectSlot(findDefaultSlot())
            }
            is SelectTimeSlot -> selectSlot(intent.timeSlot)
            // Unlike selectSlot, this writes the state directly, so the day list reloads even when
            // the default slot is already selected.
            ChangeDateIntent -> {
                ensureDaySlots()
                val defaultSlot = findDefaultSlot()
                _uiState.update {
                    it.copy(
                        dateText = toLocalDateTime(defaultSlot.date).format(dateFormatter),
                        selectedDate = SelectedDate(toLocalDateTime(defaultSlot.date).toLocalDate()),
                        selectedSlot = defaultSlot,
                    )
                }

                reloadSchedule()
            }
            is FetchChannelSchedule -> {
                val channelCode = intent.channelCode
                val startDatetime = intent.startDatetime
                // Clearing slotFilter before the fetch keeps the previous channel's programs from
                // showing while the new ones load.
                _uiState.update {
                    it.copy(slotFilter = ScheduleFilter.EMPTY)
                }
                reservationJob?.cancel()
                reservationJob = viewModelScope.launch {
                    val schedules = channelRepo.fetchChannelSchedule(channelCode, startDatetime)
                    _uiState.update {
                        it.copy(slotFilter = schedules.toItemList())
                    }
                }
            }
            is ReserveProgram -> {
                val program = intent.program
                // An action with no params means the auth gate lets the user reserve. Otherwise
                // the gate popup is shown and no request or analytics event is sent.
                val action = getAuthGateAction(_uiState.value.authGate, AuthGateFeature.LIVE_RESERVATION)
                if (action.params.isEmpty()) {
                    sendReservationEvent(
                        program.channelCode,
                        program.title,
                        intent.scheduleActionType
                    )
                    // 시간 정보를 포함한 예약 요청인지에 따라 요청 형태가 달라짐
                    val request =
                        if (intent.isScheduled) {
                            // Scheduled requests carry the title and a display time range from
                            // formatTimeRange; Simple ones carry only the code and start time.
                            ReservationRequest.Scheduled(
                                program.broadcastStartTime,
                                program.title,
                                formatTimeRange(program.broadcastStartTime, program.broadcastEndTime),
                                program.code,
                            )
                        } else {
                            ReservationRequest.Simple(program.code, program.broadcastStartTime)
                        }
                    emitEffect(ScheduleEffect.RequestReservation(request))
                } else {
                    // A blank or null programCode falls back to episodeCode for the popup's entry
                    // event.
                    val contentCode = program.programCode?.takeIf { it.isNotBlank() } ?: program.episodeCode
                    emitEffect(
                        ScheduleEffect.showAuthGatePopup(
                            action.withEntryEvent("live", contentCode, program.title)
                        )
                    )
                }
            }
            is ProgramLiveClick -> {
                sendReservationEvent(
                    intent.program.channelCode,
                    intent.program.title,
                    intent.scheduleActionType
                )
                emitEffect(
                    ScheduleEffect.StartCastingDetailView(
                        intent.program.channelCode,
                        intent.program.linkUrl,
                    )
                )
            }
            is ProgramReplayClick -> {
                // Replays need an episode code, and with none nothing is logged or opened. The
                // episode code takes the place of the channel code in both calls.
                intent.program.episodeCode?.let {
                    sendReservationEvent(
                        it,
                        intent.program.title,
                        intent.scheduleActionType
                    )
                    emitEffect(
                        ScheduleEffect.StartCastingDetailView(
                            it,
                            intent.program.linkUrl,
                        )
                    )
                }
            }
            is ScheduleInitIntent ->
                _uiState.update {
                    it.copy(currentChannelCode = intent.currentChannelCode, authGate = intent.authGate, isLargeScreen = intent.isLargeScreen, isLandscape = intent.isLandscape)
                }
            is ToggleComponentIntent -> emitEffect(ScheduleEffect.ToggleComponent(intent.expand))
            ClearFilterIntent ->
                _uiState.update { it.copy(serverEvent = null) }
        }
    }

    /**
     * Toggles the reservation through the handler. Only on success are both program lists updated,
     * so a failed toggle leaves the shown reservation state as it was.
     */
    private fun executeReservationAction(code: String, reserveDateTime: Long, shouldAddReservation: Boolean) {
        TvingLog.d("executeReservationAction() called with: code = $code, reserveDateTime = $reserveDateTime, shouldAddReservation = $shouldAddReservation")

        viewModelScope.launch {
            reservationUseCase
                .toggleReservation(
                    shouldAddReservation = shouldAddReservation,
                    episodeCode = code,
                    reserveDateTime = reserveDateTime,
                ).onSuccess {
                    markReserved(code, reserveDateTime, shouldAddReservation)
                }
        }
    }

    private fun selectSlot(
        timeSlot: ScheduleTimeSlot
    ) {
        val current = _uiState.value.selectedSlot
        val newSlotTime = timeSlot.time
        val newSlotDate = timeSlot.date
        // Reselecting the same time and date returns early and skips the reload.
        if (current.time == newSlotTime && current.date == newSlotDate) return

        _uiState.update {
            it.copy(
                dateText = toLocalDateTime(newSlotDate).format(dateFormatter),
                selectedDate = SelectedDate(toLocalDateTime(newSlotDate).toLocalDate()),
                selectedSlot = timeSlot,
            )
        }

        reloadSchedule()
    }

    private fun sendReservationEvent(
        channelCode: String,
        programTitle: String,
        scheduleActionType: ScheduleActionType,
    ) {
        // NONE is logged as PRESENT. AFTER is matched by type, unlike the other three cases.
        val action: String =
            when (scheduleActionType) {
                ScheduleActionType.PRESENT -> "PRESENT"
                is ScheduleActionType.AFTER -> "AFTER"
                ScheduleActionType.BEFORE -> "BEFORE"
                ScheduleActionType.NONE -> "PRESENT"
            }

        val event =
            ScheduleReservationLog(
                entryPointHierarchy = EntryPointHierarchy.DEFAULT,
                entryPointId = "LIVE_SCHEDULE",
                action = action,
                contentId = channelCode,
                contentTitle = programTitle,
            )
        analytics.track(event)
    }

    /**
     * Rebuilds the slot list when no slot falls on today's date, for example after midnight passes
     * while the screen stays open. The selected slot is not changed here; both callers pick a new
     * one right after.
     */
    private fun ensureDaySlots() {
        val todayDate = LocalDateTime.now().toLocalDate()
        val isAlreadyLoaded = slots.any { toLocalDateTime(it.date).toLocalDate() == todayDate }

        if (!isAlreadyLoaded) {
            slots = newSlotList()
            _uiState.update { it.copy(timeSlots = slots.toItemList()) }  // 로딩된 슬롯을 화면에 적용
        }
    }

    internal fun applyPartialState(serverEvent: ServerEvent) {
        _uiState.update {
            it.copy(serverEvent = serverEvent)
        }
    }

    /**
     * The same updater is applied to both lists, so a program shown in the channel list and in the
     * day list changes reservation state in both.
     */
    internal fun markReserved(code: String, reserveDateTime: Long, isReserved: Boolean) {
        val updater = ItemUpdater(code, reserveDateTime, isReserved)
        _uiState.update {
            it.copy(
                slotFilter = updater(it.slotFilter).toItemList(),
                dayFilter = updater(it.dayFilter).toItemList(),
            )
        }
    }

    companion object {
        /**
         * Slot dates are read in the device's zone, while formatTimeRange uses Seoul time, so the
         * two can differ on a device set to another zone.
         */
        private fun toLocalDateTime(instant: Instant): LocalDateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime()

        /** The broadcast's "HH:mm ~ HH:mm" in Seoul time, as the app shows time ranges. */
        private fun formatTimeRange(startTime: Long, endTime: Long): String =
            Instant.ofEpochMilli(startTime).atZone(TimeUtils.SEOUL_ZONE).format(TimeUtils.HOUR_MINUTE_FORMATTER) + " ~ " +
                Instant.ofEpochMilli(endTime).atZone(TimeUtils.SEOUL_ZONE).format(TimeUtils.HOUR_MINUTE_FORMATTER)
    }
}
