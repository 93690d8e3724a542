/*
 * Tracks one drag in a pointer scope. Once a press passes the touch slop, it calls onStart and a
 * first onUpdate, then onEnd or onCancel depending on how the drag finishes.
 */
package unnamed

import kotlin.jvm.internal.Ref

class AnimateFloatCoroutine(
    private val onStart: (PointerPosition) -> Unit,
    private val onUpdate: (PointerInputChange, Float) -> Unit,
    private val onEnd: () -> Unit,
    private val onCancel: () -> Unit
) {

    suspend fun PointerScope.animateFloat() {
        val down = awaitFirstDown()

        // Filled in with the distance moved once the touch slop is passed.
        val dragOffset = Ref.FloatRef()
        // A null result, when slop is never reached, ends the gesture with no callback.
        val dragStart = awaitTouchSlopOrCancellation(
            down.id,
            down.type,
            SlopReachedCallback(dragOffset, 0)
        ) ?: return

        onStart(dragStart.position)
        onUpdate(dragStart, dragOffset.element)

        if (drag(dragStart.id, DragCallback(0, onUpdate))) {
            onEnd()
        } else {
            onCancel()
        }
    }
}
