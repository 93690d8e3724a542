package unnamed

/** An event of the ranked schedule band (impression, click). */
interface ScheduleEvent
