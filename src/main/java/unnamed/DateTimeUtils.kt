package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Hour-precision dates, as the popup's "don't show for N days" check compares them. */
object DateTimeUtils {
    /** The time as "yyyy-MM-dd-HH" in the device's zone. */
    fun formatHour(millis: Long): String = SimpleDateFormat("yyyy-MM-dd-HH", Locale.KOREA).format(Date(millis))

    /** The start of the given hour (month 1 to 12) in the device's zone, in milliseconds. */
    fun toMillis(year: Int, month: Int, day: Int, hour: Int): Long = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day, hour, 0, 0)
    }.timeInMillis
}
