package unnamed

/** Sees each action of a schedule item before the item's own action runs. */
fun interface ScheduleItemHandler {
    fun handle(action: Any?)
}
