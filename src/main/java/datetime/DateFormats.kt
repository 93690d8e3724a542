package datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormats {
    /** The current time in [pattern]. */
    fun format(pattern: String): String = SimpleDateFormat(pattern, Locale.KOREA).format(Date())
}
