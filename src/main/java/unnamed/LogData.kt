package unnamed

/** A log's data: the title and link clicked. */
data class LogData(val title: String? = null, val link: MenuLink? = null)
