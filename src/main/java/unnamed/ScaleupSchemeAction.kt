/*
 * Suspend lambda for ScaleupSchemeActivity with two bodies chosen by kind. invoke builds a fresh
 * copy through create that holds the passed argument, then runs that copy's body once.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity

internal class ScaleupSchemeAction(
    private val activity: ScaleupSchemeActivity,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion),
    Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Set only by create; the body reads it as its input.
     */
    private var argument: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        // Any kind other than 0 is built as kind 1.
        val action = when (kind) {
            0 -> ScaleupSchemeAction(activity, continuation, 0)
            else -> ScaleupSchemeAction(activity, continuation, 1)
        }
        action.argument = value
        return action
    }

    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? =
        (create(value, completion) as ScaleupSchemeAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value = argument
        when (kind) {
            0 -> {
                // Kind 0 expects the SchemeHandled object, and anything else reaches
                // Assertions.fail. The intent's data is cleared before launchOnBoardingOrExit
                // runs.
                if (value as SchemeHandled == SchemeHandled) {
                    if (activity.intent != null) {
                        activity.intent!!.data = null
                    }
                    activity.launchOnBoardingOrExit()
                } else Assertions.fail()
            }

            else -> {
                // Kind 1 treats the argument as a CoroutineScope and launches activity.go() in it.
                CoroutineLauncher.launch(value as CoroutineScope, null, null) {
                    activity.go()
                }
            }
        }
        return Unit
    }
}
