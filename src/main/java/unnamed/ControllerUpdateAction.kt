package unnamed

/** Hands each observed value to the controller for [target] (kind 3). */
class ControllerUpdateAction(
    private val target: ControllerTarget,
    private val controller: ObservedController,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = controller.apply(target, value)
}
