package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * LambdaDispatcher kind 26's animation: the seek position (an Animatable) runs to [target]. [kind] is
 * the R8-merged lambda's case (1).
 */
class AnimateToTask(
    private val seekState: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    private val target: Float,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        seekState.animateTo(target)
    }
}
