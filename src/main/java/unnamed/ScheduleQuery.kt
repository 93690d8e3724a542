package unnamed

/** What the schedule picker was asked to load. */
class ScheduleQuery(@JvmField val code: String)
