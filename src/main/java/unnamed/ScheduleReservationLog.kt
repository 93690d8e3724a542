package unnamed

/**
 * The live schedule's reservation log (ScheduleViewModel.sendReservationEvent): the channel and
 * program a reservation was made or cancelled for, with when the program airs relative to now
 * (PRESENT, AFTER, BEFORE). Named apart from ScheduleEvent (the ranked schedule band's events).
 */
data class ScheduleReservationLog(
    val entryPointHierarchy: EntryPointHierarchy,
    val entryPointId: String,
    val action: String,
    val contentId: String,
    val contentTitle: String,
)
