package unnamed

/**
 * The schedule screen's state of one picked time slot: the [slot], the detail panel's state and the
 * slot's [schedule] (its matches). LambdaDispatcher4 case 14 keys on the slot and the shown detail's
 * id (distinct-until-changed); ActionRouter case 5 lists the schedule's matches.
 */
data class ScheduleSlotUpdate(
    @JvmField val slot: ScheduleTimeSlot?,
    @JvmField val detailState: ScheduleDetailState,
    @JvmField val schedule: ScheduleDay = ScheduleDay(emptyList()),
)

/** The schedule entries of one day or slot, in list order (sports games and broadcasts). */
data class ScheduleDay(val matches: List<DisplayableLink>)

/** The schedule detail panel's state: the [detail] it shows, or null while none is open. */
data class ScheduleDetailState(val detail: ScheduleDetail?)

/** One schedule entry shown in the detail panel; [id] is its schedule code, null when the server sent none. */
data class ScheduleDetail(@JvmField val id: String?)
