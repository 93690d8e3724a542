package unnamed

/**
 * The schedule screen's state as LambdaDispatcher4 case 14 keys on it (a distinct-until-changed key
 * of the picked time [slot] and the shown detail's id): the slot and the detail panel's state.
 */
data class ScheduleSlotUpdate(
    @JvmField val slot: ScheduleTimeSlot?,
    @JvmField val detailState: ScheduleDetailState,
)

/** The schedule detail panel's state: the [detail] it shows, or null while none is open. */
data class ScheduleDetailState(val detail: ScheduleDetail?)

/** One schedule entry shown in the detail panel; [id] is its schedule code, null when the server sent none. */
data class ScheduleDetail(@JvmField val id: String?)
