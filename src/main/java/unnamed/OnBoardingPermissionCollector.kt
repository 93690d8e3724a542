/*
 * Runs one of two suspendable bodies for an OnBoardingPermissionActivity, chosen by selector.
 * Selector 0 collects the PermissionViewModel's events flow into a FlowAdapter bound to the
 * activity. Selector 1 or any other value passes LoadRecommendEffect and the STARTED state to
 * LifecycleRepeater.repeatWhileInState. Both follow the same label rule: 0 before start and 1
 * after the long-running call is issued, so a resumption only checks the result and completes with
 * Unit.
 */
package unnamed

import com.ralromex.onboarding.host.OnBoardingPermissionActivity
import kotlin.jvm.functions.Function2

class OnBoardingPermissionCollector(
    @JvmField val activity: OnBoardingPermissionActivity,
    continuation: ContinuationRef?,
    @JvmField val selector: Int
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    /**
     * Makes a new instance at label 0 for the given continuation and keeps activity and selector;
     * value is not used.
     */
    override fun create(value: Any?, continuation: ContinuationRef?): ContinuationRef {
        val selector = this.selector
        val activity = this.activity
        when (selector) {
            0 -> return OnBoardingPermissionCollector(activity, continuation, 0)
            else -> return OnBoardingPermissionCollector(activity, continuation, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val selector = this.selector
        // A first argument that is neither a RelaxedVelocityStrategy nor null makes this cast
        // throw.
        val scope = p1 as RelaxedVelocityStrategy?
        val continuation = p2 as ContinuationRef?
        when (selector) {
            0 -> return (create(scope, continuation) as OnBoardingPermissionCollector).invokeSuspend(Unit)
            else -> return (create(scope, continuation) as OnBoardingPermissionCollector).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val selector = this.selector
        val activity = this.activity
        var outcome: Any? = null
        when(selector) {
            0 -> {
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The view model comes from activity.viewModelDelegate.value and must be a
                    // PermissionViewModel, or the cast throws.
                    val events = (activity.viewModelDelegate.value as PermissionViewModel).events
                    val collector = FlowAdapter(activity, 5)
                    this.label = 1
                    // A suspended collect hands COROUTINE_SUSPENDED up to the caller, and the
                    // later resume ends through the label 1 path.
                    if (events.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }

            else -> {
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val state = LifecycleState.STARTED
                    val block = LoadRecommendEffect(activity, null, 19)
                    this.label = 1
                    if (LifecycleRepeater.repeatWhileInState(activity, state, block, this) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
        }
    }
}
