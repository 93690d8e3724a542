/*
 * Runs one step of a two-argument suspend lambda over a content view model, and the mode picks
 * which action is handled. create copies the captured view model, action and mode onto a new
 * completion. invoke builds that copy and starts invokeSuspend with Unit. The label field drives a
 * two-state machine: at 0 the work runs and may suspend, and at 1 a resume only checks the result.
 */
package unnamed

// Mode 0 loads content for a LoadContentAction; mode 1 logs the selection and emits navigation for an OpenContentAction.
class EventSuspendLambda(
    val viewModel: ContentViewModel,
    val action: ContentAction,
    completion: rk2,
    val mode: Int
) : eme(2, completion), Function2<po2, rk2, Any?> {

    /**
     * Stays 0 until the work starts, and any value other than 0 or 1 takes the
     * resume-before-invoke branch.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: rk2): rk2 {
        when (mode) {
            0 -> return EventSuspendLambda(viewModel, action, completion, 0)
            else -> return EventSuspendLambda(viewModel, action, completion, 1)
        }
    }

    override fun invoke(scope: po2, continuation: rk2): Any? {
        when (mode) {
            // The scope only reaches create, which ignores it.
            0 -> return (create(scope, continuation) as EventSuspendLambda).invokeSuspend(Unit)
            else -> return (create(scope, continuation) as EventSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (mode) {
            0 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        qrf.y("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Mode 0 expects a LoadContentAction, and any other action fails this cast.
                    val code = (action as LoadContentAction).code
                    // Set before the call that may suspend, so the resume lands in state 1 and
                    // does not load again.
                    label = 1
                    if (ContentViewModel.load(viewModel, code, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        qrf.y("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val openAction = action as OpenContentAction
                    val code = openAction.code
                    val name = openAction.name
                    val flag = openAction.flag
                    label = 1
                    // An empty name skips logging, but navigation to the code still happens.
                    if (name.length > 0) {
                        viewModel.eventLogger.log(ContentSelectedEvent(name, flag))
                    }
                    if (viewModel.effects.f(this, NavigateToContent(code)) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
