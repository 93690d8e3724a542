package unnamed

/** The schedule's picked hour slot, as CollectorWrapper 21 and 22 hand it on. */
val ScheduleUiState.groupItem: ScheduleTimeSlot get() = selectedSlot
