package unnamed

/** A schedule item's action through the handler: the handler sees it, then [onAction] runs it. */
class HandlerActionLambda(private val kind: Int, private val onAction: Function1<Any?, Unit>, private val handler: ScheduleItemHandler) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        handler.handle(action)
        onAction(action)
    }
}
