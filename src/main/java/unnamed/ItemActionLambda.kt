package unnamed

/** A schedule item's tap: kind 4 opens it, kind 5 asks for its more menu. */
class ItemActionLambda(private val onAction: Function1<Any?, Unit>, private val item: ScheduleItem, private val kind: Int) : () -> Unit {
    override fun invoke() = onAction(if (kind == 5) ScheduleItemAction.More(item) else ScheduleItemAction.Open(item))
}
