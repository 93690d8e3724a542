/*
 * Coroutine body with two cases chosen by caseIndex. Case 1 runs repeatOnViewLifecycle on the
 * activity at STARTED and passes it a case-0 instance as the block. Case 0 collects the activity's
 * insets state flow into a WebActionHandler built for the same activity and view. Either case
 * returns COROUTINE_SUSPENDED when its call suspends, and Unit otherwise.
 */
package unnamed

import android.view.View
import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity

class ScaleupIntroCoroutine(
    private val activity: ScaleupIntroActivity,
    private val view: View,
    completion: Continuation2<Any?>?,
    private val caseIndex: Int
) : eme(2, completion), Function2<CoroutineContextProvider, Continuation2<Any?>, Any?> {

    /**
     * The value is ignored. The copy keeps activity, view and case and takes the new completion.
     */
    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
        return when (caseIndex) {
            0 -> ScaleupIntroCoroutine(activity, view, completion, 0)
            else -> ScaleupIntroCoroutine(activity, view, completion, 1)
        }
    }

    /**
     * Every invocation runs on a fresh copy, so a shared template instance is never resumed
     * itself.
     */
    override fun invoke(scope: CoroutineContextProvider, completion: Continuation2<Any?>): Any? =
        (create(scope, completion) as ScaleupIntroCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                if (ActionLookup.collectFlow(
                        activity.windowInsetsStateProvider.insetsState,
                        WebActionHandler(activity, view, null, 18),
                        this
                    ) == suspended) return suspended
            }
            else -> {
                ResultUtils.throwOnFailure(result)
                if (UtilHelper.repeatOnViewLifecycle(
                        activity,
                        LifecycleState.STARTED,
                        ScaleupIntroCoroutine(activity, view, null, 0),
                        this
                    ) == suspended) return suspended
            }
        }
        return Unit
    }
}
