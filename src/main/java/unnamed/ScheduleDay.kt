package unnamed

/** The schedule entries of one day or slot, in list order (sports games and broadcasts). */
data class ScheduleDay(val matches: List<DisplayableLink>)
