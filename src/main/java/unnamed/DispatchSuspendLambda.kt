/*
 * Runs one of five suspend actions picked by the integer kind fixed at construction, casting
 * target and argument to whatever that action needs, so a kind paired with the wrong types throws
 * ClassCastException. Kinds 0 and 3 animate toward value. Kinds 1 and 2 turn a snapshot-read
 * progress value into a flow and collect it into a ProgressState. Any other kind steps frames
 * until the scope is cancelled.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

internal class DispatchSuspendLambda(
    private val target: Any?,
    private val value: Float,
    private val argument: Any?,
    private val kind: Int,
) {
    /**
     * Kind 4 reaches the else branch, which reads only argument, so the null target and 0f value
     * are never used.
     */
    constructor(frameTarget: FrameTarget) : this(null, 0f, frameTarget, 4)

    suspend fun CoroutineScope.execute() {
        when (kind) {
            0 -> (target as AnimatableState).animateTo(value, argument as AnimationUpdate)
            1 -> {
                // snapshotFlow re-runs the reader and emits again whenever snapshot state it read
                // changes.
                val collectingFlow = snapshotFlow(ScrollProgressReader(target as ScrollController, value, 1))
                CollectingFlow(collectingFlow, 5).collect(
                    FloatCollector(argument as ProgressState, 0)
                )
            }
            2 -> {
                val collectingFlow = snapshotFlow(SourceProgressReader(target as ScrollSource, value))
                CollectingFlow(collectingFlow, 6).collect(
                    FloatCollector(argument as ProgressState, 1)
                )
            }
            3 -> {
                ((target as AnimationHolder).animatable as AnimatedValue)
                    .animateTo(value, argument as TransitionSpec)
            }
            else -> {
                // The scale is read once, before the loop, so every frame step gets the same
                // scale.
                val scale = FrameScale.of(coroutineContext)
                // Runs one frame step per frame for as long as the scope is active.
                while (isActive) {
                    // The loop ends only through cancellation, because isActive is the sole exit
                    // check.
                    CoroutineContextHelper.frameClock(currentCoroutineContext())
                        .awaitFrame(FrameStep(argument as FrameTarget, scale))
                }
            }
        }
    }
}
