/*
 * Implements four small coroutine bodies in one class. Kind 0 applies amount to an
 * AdPlaybackHolder, kind 1 sets a view's bottom padding, and kind 2 emits a play-item state on a
 * ShortDramaViewModel and then updates its amount state. Any other kind snaps an Animatable
 * forward by amount. invoke builds a fresh instance per call, through create or directly for kind
 * 1, and runs invokeSuspend, which resumes from label after a suspension.
 */
package unnamed

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda shared by several call sites; [kind] selects which body runs.
class SuspendLambdaHolder : SuspendLambda, Function2<Any?, Any?, Any?> {
    val kind: Int
    /**
     * Resume point of the state machine, except in kind 1, where it holds the base padding in
     * pixels.
     */
    var label: Int = 0
    /**
     * The object the selected body works on; its type depends on kind.
     */
    val target: Any?
    var amount: Float = 0f

    /**
     * Always kind 1. The padding goes into label, and the dp amount is set later from the invoke
     * argument.
     */
    constructor(view: View, paddingPx: Int, continuation: Continuation<Any?>?) : super(2, continuation) {
        kind = 1; target = view; label = paddingPx
    }

    constructor(holder: Any?, fl: Float, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind; target = holder; amount = fl
    }

    /**
     * Kind 1 takes amount from value as a DpValue. The other kinds copy this instance's amount and
     * ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> SuspendLambdaHolder(target as AdPlaybackHolder, amount, completion as Continuation<Any?>?, 0) as Continuation<Unit>
            1 -> {
                val h = SuspendLambdaHolder(target as View, label, completion as Continuation<Any?>?)
                h.amount = (value as DpValue).value
                h as Continuation<Unit>
            }
            2 -> SuspendLambdaHolder(target as ShortDramaViewModel, amount, completion as Continuation<Any?>?, 2) as Continuation<Unit>
            else -> SuspendLambdaHolder(target as Animatable<Float, AnimationVector1D>, amount, completion as Continuation<Any?>?, 3) as Continuation<Unit>
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (create(p1, p2 as Continuation<*>) as SuspendLambdaHolder).invokeSuspend(Result.success(Unit))
        1 -> {
            val h = SuspendLambdaHolder(target as View, label, p2 as Continuation<Any?>?).apply { amount = (p1 as DpValue).value }
            h.invokeSuspend(Result.success(Unit))
        }
        2 -> (create(p1, p2 as Continuation<*>) as SuspendLambdaHolder).invokeSuspend(Result.success(Unit))
        else -> (create(p1, p2 as Continuation<*>) as SuspendLambdaHolder).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val holder = target as AdPlaybackHolder
                        label = 1
                        if (holder.applyAmount(amount, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Reached on resume after applyAmount suspended; a failure from it is rethrown
                    // here.
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                result.getOrThrow()
                val view = target as View
                // For example, amount 16 at density 2.75 with label 24 gives 44 + 24 = 68 px.
                // toInt drops any fraction before the base is added.
                val extra = (amount * view.getResources().getDisplayMetrics().density).toInt() + label
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), extra)
                return Unit
            }
            2 -> {
                val vm = target as ShortDramaViewModel
                when (label) {
                    0 -> {
                        // If the emit suspends, the coroutine resumes with label 1 and then falls
                        // through to the state update below. If it does not suspend, the update
                        // runs at once.
                        result.getOrThrow(); label = 1
                        if (vm.playItemEvents.emit(ShortDramaPlayItemState(amount), this) === COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Label 2 marks completion, so a later resume returns at once.
                label = 2; vm.amountState.updateState(null, amount)
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val controller = target as Animatable<Float, AnimationVector1D>
                        // For example, value 0.3 and amount -0.5 give -0.2, which is raised to 0,
                        // so the snap target is never negative.
                        val target = (controller.value + amount).coerceAtLeast(0f)
                        label = 1
                        if (suspend { controller.snapTo(target) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
