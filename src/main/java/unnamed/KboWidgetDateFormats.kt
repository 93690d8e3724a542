package unnamed

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.char

object KboWidgetDateFormats {
    /** A game's start time as HH:mm. */
    val scheduledTimeFormat = LocalDateTime.Format {
        hour()
        char(':')
        minute()
    }
}
