/*
 * Coroutine body bound to a fragment and its view that uses label to remember whether it has
 * already suspended. invoke always runs a fresh instance from create, so each start begins at
 * label 0. create ignores its first argument and maps any index other than 0 to 1.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Collects the fragment's view events (case 0) or repeats a block while the fragment is started (case 1).
 */
class ViewStateCollector(
    val fragment: ViewStateFragment,
    val view: View,
    rk: Continuation<*>?,
    val caseIndex: Int
) : SuspendLambda(2, rk), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first run, and 1 after suspending in collect or repeatOnLifecycle.
     */
    var label = 0

    override fun create(o: Any?, rk: Continuation<*>?): Continuation<*> {
        return when (caseIndex) {
            0 -> ViewStateCollector(fragment, view, rk, 0)
            else -> ViewStateCollector(fragment, view, rk, 1)
        }
    }

    override fun invoke(po: Any?, rk: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // the collection never completes normally
                (create(po, rk as Continuation<*>?) as ViewStateCollector).invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            else -> (create(po, rk as Continuation<*>?) as ViewStateCollector).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        // A resume of the collecting body can only report failure, so whatever
                        // result holds is thrown.
                        throw ResultErrors.toThrowable(result)
                    }
                    CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                } else {
                    ResultUtils.throwOnFailure(result)
                    val events = fragment.viewModel.viewEvents
                    val collector =
                        ViewEventCollector(fragment, view)
                    label = 1
                    // The return value of collect is not checked: this body always reports itself
                    // as suspended.
                    events.collect(collector, this)
                    return COROUTINE_SUSPENDED
                }
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    } else {
                        ResultUtils.throwOnFailure(result)
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val lifecycle = fragment.lifecycle
                    val state = Lifecycle.State.STARTED
                    val block =
                        WebActionHandler(fragment, view, null, 22)
                    // Set before the call, so the resume after repeatOnLifecycle finishes with
                    // Unit once failure is checked.
                    label = 1
                    if (LifecycleRepeat.repeatOnLifecycle(lifecycle, state, block, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
