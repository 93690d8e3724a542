package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import kotlinx.collections.immutable.ImmutableList

/**
 * The live schedule screen's state: the chosen day and hour slot, the programs of the day
 * (dayFilter) and of the chosen channel (slotFilter), and the hour slots to pick from.
 */
data class ScheduleUiState(
    val dateText: String,
    val selectedDate: SelectedDate,
    val selectedSlot: ScheduleTimeSlot,
    val currentChannelCode: String?,
    val dayFilter: ImmutableList<LiveVo>,
    val slotFilter: ImmutableList<LiveVo>,
    val timeSlots: ImmutableList<ScheduleTimeSlot>,
    val authGate: AuthGate,
    val isLargeScreen: Boolean,
    val isLandscape: Boolean,
    val serverEvent: ServerEvent?,
)
