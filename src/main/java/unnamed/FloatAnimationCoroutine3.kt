/*
 * Animates a float from 0 to targetValue with the given spec. Each step goes to a StepCallback
 * that holds valueRef and the stepper receiver.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatAnimationCoroutine3(
    val targetValue: Float,
    val animationSpec: Listener,
    val valueRef: Ref.FloatRef
) {

    suspend fun FloatStepper.invokeSuspend() {
        val step = StepCallback(19, valueRef, this)
        animateValue(0.0F, targetValue, animationSpec = animationSpec, block = step)
    }
}
