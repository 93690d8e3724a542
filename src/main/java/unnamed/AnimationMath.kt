/*
 * Runs float animations stepwise and reports how much of a requested offset went unused. Both run
 * functions share a FloatRef that their q2e callback fills while bme drives state, then return the
 * offset minus that total in an ex. The remaining members are pure float helpers and a p2e kept in
 * the composer between calls.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs

object AnimationMath {

    /**
     * The flag given to bme.d is whether state.b() is non-zero. Example: targetOffset 100 with 60
     * collected in consumed returns ex(40, state).
     */
    suspend fun runFloatAnimation(
        stepper: usc,
        targetOffset: Float,
        state: ix,
        decaySpec: d13,
        function: (Float) -> Unit
    ): ex {
        val consumed = Ref.FloatRef()
        val hasVelocity = !((state.b() as Number).toFloat() == 0.0f)
        val onFrame = q2e(targetOffset, consumed, stepper, function, 0)
        bme.d(state, decaySpec, hasVelocity, onFrame)
        val remaining = targetOffset - consumed.element
        return ex(remaining, state)
    }

    /**
     * The callback gets limitOffset while bme.e gets targetOffset. state.b() is read before bme.e
     * runs, and that earlier value is the bound clampToTarget applies to the value read
     * afterwards.
     */
    suspend fun runFloatAnimationWithBounds(
        stepper: usc,
        targetOffset: Float,
        limitOffset: Float,
        state: ix,
        spec: hce,
        function: (Float) -> Unit
    ): ex {
        val consumed = Ref.FloatRef()
        val startVelocity = (state.b() as Number).toFloat()
        val hasVelocity = !((state.b() as Number).toFloat() == 0.0f)
        val onFrame = q2e(limitOffset, consumed, stepper, function, 1)
        bme.e(state, targetOffset, spec, hasVelocity, onFrame)
        val clampedVelocity = clampToTarget((state.b() as Number).toFloat(), startVelocity)
        val remaining = targetOffset - consumed.element
        val finalState = n60.L(state, 0.0f, clampedVelocity, 29)
        return ex(remaining, finalState)
    }

    /**
     * On cancellation 0 counts as consumed. Example: f = 10 with 9.4 consumed leaves 0.6, which is
     * over 0.5 and triggers scope.a().
     */
    fun runAndCheckOvershoot(scope: gx, stepper: usc, function: (Float) -> Unit, f: Float) {
        val consumed = try {
            stepper.a(f)
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            scope.a()
            0.0f
        }
        function(consumed)
        if (abs(f - consumed) > 0.5f) {
            scope.a()
        }
    }

    /**
     * Mode 0 keeps the value of smaller magnitude and takes f1 on a tie, so f0 = -3 and f1 = 2
     * give 2. The other modes pick f1, f0 or 0, and an infinite pick becomes 0.
     */
    fun coerceByMode(f0: Float, f1: Float, i: Int): Float {
        val coerced: Float = when (i) {
            0 -> if (abs(f1) <= abs(f0)) f1 else f0
            1 -> f1
            2 -> f0
            else -> 0.0f
        }
        return if (coerced == Float.POSITIVE_INFINITY || coerced == Float.NEGATIVE_INFINITY) 0.0f else coerced
    }

    /**
     * f1 acts as a signed cap: f1 = 5 turns 8 into 5 but leaves -2, f1 = -5 turns -8 into -5, and
     * f1 = 0 always gives 0.
     */
    fun clampToTarget(f: Float, f1: Float): Float {
        if (f1 == 0.0f) {
            return 0.0f
        }
        val shouldClamp = if (f1 > 0.0f) f > f1 else f < f1
        return if (shouldClamp) f1 else f
    }

    fun rememberSpringState(operator: v2e, composer: e55): p2e {
        val density = composer.j(pb2.h) as gc3
        val decaySpec: d13 = n8e.a(composer)
        // `or` evaluates both sides, so composer.f sees every input on each call. density only
        // feeds this check and is not passed to p2e.
        val changed = composer.f(operator) or composer.f(decaySpec)
        val anyChanged = composer.f(density) or changed
        var animationState = composer.Q()
        // rebuilt when an input changed or nothing is remembered yet
        if (anyChanged || animationState == ga2.a) {
            val animationSpec = g60.e0(0.0f, 400.0f, null, 5)
            animationState = p2e(operator, decaySpec, animationSpec)
            composer.p0(animationState)
        }
        return animationState as p2e
    }
}
