/*
 * Suspend helpers for pointer handling in a PlaybackScope, plus one view-tree sequence step.
 * runSampleOwner follows a single pressed pointer, writing its id and position into the owner
 * until no pointer is pressed. runOffsetCallback reports one press position. runInitialBatches
 * reports, for every initial-pass event, whether it was left unhandled. runViewTraversal yields a
 * view and then the views its group iterator yields.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.util.fastFilter
import androidx.compose.ui.util.fastFirstOrNull

suspend fun PlaybackScope.runSampleOwner(owner: SampleOwner) {
    val firstDown = awaitFirstPress()
    owner.pointerId = firstDown.id
    owner.position = firstDown.position

    var previousSample = awaitPointerEvent(PointerEventPass.Main)

    while (true) {
        val pressedSamples = previousSample.changes.fastFilter { it.pressed }

        (
            pressedSamples
                .fastFirstOrNull { ComposeViewUtils.idsEqual(it.id, owner.pointerId) }
                ?: pressedSamples.firstOrNull()
            )
            ?.let { newSample ->
                owner.pointerId = newSample.id
                owner.position = newSample.position
            }

        if (pressedSamples.isEmpty()) {
            // An id of -1 marks that no pointer is being tracked any more.
            owner.pointerId = -1L
            return
        } else {
            previousSample = awaitPointerEvent(PointerEventPass.Main)
        }
    }
}

suspend fun PlaybackScope.runPhaseCollect(
    phase: PointerEventPass,
) = awaitRelease(phase)

suspend fun PlaybackScope.runOffsetCallback(
    function: (OffsetValue) -> Unit,
) {
    val down = awaitPress()
    down.consume()
    function(
        OffsetValue(
            down.position
        )
    )
    awaitRelease(PointerEventPass.Main)?.consume()
}

suspend fun PlaybackScope.runInitialBatches(
    callback: ResultListener2,
) {
    var event = awaitPointerEvent(PointerEventPass.Initial)

    while (true) {
        // The loop has no exit and keeps reporting until the awaiting coroutine stops.
        val pass = !isEventHandled(event)
        callback.invoke(pass)
        event = awaitPointerEvent(PointerEventPass.Initial)
    }
}

suspend fun SequenceScope<View>.runViewTraversal(
    view: View,
) {
    yield(view)
    if (view !is ViewGroup) return
    yieldAll(IteratorSequence(ViewGroupIterator(view)))
}
