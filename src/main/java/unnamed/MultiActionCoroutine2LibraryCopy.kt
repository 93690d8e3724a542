// Library copy (served: androidx.compose.foundation:foundation): members R8 merged into MultiActionCoroutine2; kept out of the build.
// Case 1 of run(): LazyLayoutItemAnimation's placement-delta animation (its AnimationStateHolder is the item animation).
package unnamed

import java.util.concurrent.CancellationException

// cases of MultiActionCoroutine2.run()'s when (index)
            1 -> {
                val state = arg1 as AnimationStateHolder
                val in_ = state.offsetAnimation
                try {
                    val spec: AnimationSpec<PackedIntPair?> =
                        arg2 as AnimationSpec<PackedIntPair?>
                    // While running, only an interruption-aware spec is kept
                    val newSpec = if (in_.isRunning()
                    ) (if (spec is InterruptionAwareSpec) spec else AnimationDefaults.interruptionSpec) else spec
                    // When no animation is running, the animation first snaps to restorePosition
                    // so the target is combined from that value.
                    if (!in_.isRunning()) {
                        in_.snapTo(PackedIntPair(restorePosition))
                        state.density
                    }
                    // Combines the current packed value with restorePosition to form the target
                    // size passed to launch and setLastSize.
                    val targetSize =
                        PackedIntPair.combine((in_.currentValue() as PackedIntPair).bits, restorePosition)
                    in_.launch(
                        PackedIntPair(targetSize),
                        newSpec
                    ) { state.setLastSize(targetSize) }
                    // Opening and completed are cleared right after launch, while the animation
                    // may still be running.
                    state.setOpening(false)
                    state.completed = false
                } catch (_: CancellationException) {
                }
            }

            // Case 2: foundation's text classification of a selection (its only caller is the SuspendTaskLambda4 library copy).
            2 -> {
                val classifier = arg as TextClassifier
                val text = arg2 as CharSequence
                val mgr = arg1 as TextClassificationController
                TextClassificationController.classify(mgr, text, restorePosition, classifier)
            }
