/*
 * Drives a pair of float animatables: when visible, it waits and then starts each one in its own
 * coroutine; otherwise it fades the first out and snaps the second.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

class FadeAnimationJob(
    private val visible: Boolean,
    private val first: Animatable<Float, AnimationVector1D>,
    private val second: Animatable<Float, AnimationVector1D>,
    private val snapTarget: Float
) {

    suspend fun run(scope: CoroutineContextProvider) {
        if (visible) {
            delay(100.milliseconds)
            CoroutineLauncher.launch(scope, null, null, ScrollAnimationLambda(first, null, 0), 3)
            CoroutineLauncher.launch(scope, null, null, ScrollAnimationLambda(second, null, 1), 3)
        } else {
            val spec = ActionLookup.animationSpec(200, 2, g24.a)
            first.animateTo(0.0f, spec)
            // This runs only after animateTo on the first one returns, because both calls suspend
            // in sequence within this coroutine.
            second.snapTo(snapTarget)
        }
    }
}
