package unnamed

/** Opens the schedule (EPG) screen. */
data object OpenSchedule : UriScheme
