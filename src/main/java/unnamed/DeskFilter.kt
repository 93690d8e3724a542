package unnamed

/** Which Desk channels a channel change-log query includes. */
enum class DeskFilter(val value: String) { ALL("all") }
