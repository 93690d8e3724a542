/*
 * Implements a zero-argument function whose behaviour depends on state. State 0 starts a color
 * animation for the first visible media item, guarded by host.started, and returns a copy of the
 * current alpha value. Any other state walks all items and returns Unit.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// 처음 보이는 항목이 있으면 애니메이션을 한 번만 시작하고, 현재 값을 반환
class PlaybackStartLambda(
    val host: PlaybackSession,
    val state: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (state) {
            0 -> {
                val started = host.started
                val alpha = host.alpha
                val gate = host.gate
                // Proceeds only when the session has not started, the gate is open and the alpha
                // animation is running. Otherwise the call just returns the current value.
                if (!started && gate.isOpen() && alpha.isRunning) {
                    val mediaItem = host.mediaItems().firstOrNull { it.isVisible() }
                    if (mediaItem != null) {
                        val animationSpec = mediaItem.renderInfo().animationSpec
                        if (animationSpec is ColorSpec) {
                            val start = animationSpec.start
                            val end = animationSpec.end
                            // 두 개의 1.0f 값을 하나의 Long으로 묶음
                            val packed = (1.0f.toRawBits().toLong() shl 32) or
                                (1.0f.toRawBits().toLong() and 0xffffffffL)
                            // packed holds the raw bits of 1.0f in both its high and low 32 bits.
                            // The new ColorSpec keeps the item's start and end but carries this
                            // holder.
                            val holder = ComposeValueHolder(packed)
                            val colorSpec = ColorSpec(start, end, holder)
                            // The rebuilt spec is handed to a ScheduleHandler launched on the
                            // gate's scope.
                            CoroutineLauncher.launch(
                                gate.scope,
                                null,
                                null,
                                ScheduleHandler(host, colorSpec, null, 11),
                                3
                            )
                        }
                        // Set whenever a visible item is found, even if its spec is not a
                        // ColorSpec, so later calls skip the block unless started is cleared.
                        host.started = true
                    }
                }
                // alpha.currentValue must be a ComposeValueHolder, or the cast throws. Its value
                // is wrapped in a fresh holder.
                val value = (alpha.currentValue as ComposeValueHolder).value
                return ComposeValueHolder(value)
            }
            else -> {
                // Stops at the first element that is both visible and playable, and returns Unit
                // in every case.
                val elements = host.allItems()
                for (element in elements) {
                    if (element.isVisible() && element.isPlayable()) {
                        break
                    } else {
                        continue
                    }
                }
                return Unit
            }
        }
    }
}
