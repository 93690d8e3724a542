package unnamed

/** The weekly schedule screen's state before its first batch has loaded (ScheduleViewModel2). */
object InitialUiState
