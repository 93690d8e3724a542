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
