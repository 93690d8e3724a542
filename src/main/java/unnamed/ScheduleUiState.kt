package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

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

/** A schedule list with no program in it. */
object ScheduleFilter {
    @JvmField val EMPTY: ImmutableList<LiveVo> = persistentListOf()
}

fun <T> List<T>.toItemList(): ImmutableList<T> = toImmutableList()

/**
 * One slot per hour, 24 a day in order, from two days before today to four days after, each
 * starting at its hour in the device's zone.
 */
fun newSlotList(): ArrayList<ScheduleTimeSlot> {
    val zone = ZoneId.systemDefault()
    val today = LocalDate.now(zone)
    val slots = ArrayList<ScheduleTimeSlot>(7 * 24)
    for (day in -2L..4L) {
        val date = today.plusDays(day)
        for (hour in 0 until 24) {
            val start = date.atTime(LocalTime.of(hour, 0)).atZone(zone).toInstant()
            slots.add(ScheduleTimeSlot(String.format(java.util.Locale.KOREA, "%02d:00", hour), start))
        }
    }
    return slots
}

/** Marks the program with this code starting at reserveDateTime as reserved or not, leaving the others as they are. */
class ItemUpdater(
    private val code: String,
    private val reserveDateTime: Long,
    private val isReserved: Boolean,
) : (List<LiveVo>) -> List<LiveVo> {
    override fun invoke(items: List<LiveVo>): List<LiveVo> = items.map {
        if (it.code == code && it.broadcastStartTime == reserveDateTime) it.copy(isReserved = isReserved) else it
    }
}
