package unnamed

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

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
