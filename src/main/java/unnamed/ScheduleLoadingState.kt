package unnamed

/** The schedule picker's loading state, with the query being loaded. */
data class ScheduleLoadingState(val query: ScheduleQuery)
