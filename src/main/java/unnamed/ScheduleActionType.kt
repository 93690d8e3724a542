package unnamed

/** Where a schedule item sits against now when it is acted on; reported to analytics. */
sealed class ScheduleActionType {
    data object PRESENT : ScheduleActionType()
    data object BEFORE : ScheduleActionType()
    data object NONE : ScheduleActionType()
    class AFTER : ScheduleActionType()
}
