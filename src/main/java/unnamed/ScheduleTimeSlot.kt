/*
 * Pairs a time label with an Instant, and uses both fields for equality and hashing.
 */
package unnamed

import java.time.Instant
import java.time.format.DateTimeFormatter

class ScheduleTimeSlot(val time: String, val date: Instant) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleTimeSlot) return false
        if (!time.equals(other.time)) return false
        return date.equals(other.date)
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScheduleTimeSlot(time=$time, date=$date)"
    }

    companion object {
        @JvmField
        val timeFormatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("HH:mm")
    }
}
