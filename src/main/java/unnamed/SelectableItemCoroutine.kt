/*
 * Follows a pointer gesture until it ends, reading a Main-pass event and then a Final-pass event
 * each round. It stops once every change is up, a change is consumed or leaves the padded bounds,
 * or the event type is 2, which also sets hasPendingChange. The refs are shared with the caller,
 * and currentItem must be non-null on entry.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun PlaybackScope.selectableItemCoroutine(
    hasPendingChange: Ref.BooleanRef,
    currentItem: Ref.ObjectRef<PointerSample?>,
    selectedItem: Ref.ObjectRef<PointerSample?>
) {
    var shouldExit = false
    while (!shouldExit) {
        val event = awaitEvent(PhaseType.Main)
        val changes: List<PointerSample> = event.changes
        val size = changes.size
        var i1 = 0
        // Breaks at the first change that is not yet up, so i1 reaches size only when all changes
        // are up; an empty list also ends the gesture.
        while (i1 < size) {
            if (!PointerChecks.changedToUp(changes.get(i1))) {
                break
            } else {
                i1++
            }
        }
        // every change passed the up check
        if (i1 >= size) {
            shouldExit = true
        }
        val it: Iterator<PointerSample> = event.changes.iterator()
        while (true) {
            if (it.hasNext()) {
                val next = it.next()
                if (next.isConsumed() || PointerChecks.isOutOfBounds(next, node.boundsSize, extendedTouchPadding())) {
                    shouldExit = true
                    break
                }
            } else {
                break
            }
        }
        if (event.type == 2) {
            hasPendingChange.element = true
            shouldExit = true
        }
        // Only consumption is checked in this Final pass; the release handling below still reads
        // the Main-pass event.
        val event2 = awaitEvent(PhaseType.Final)
        val it2: Iterator<PointerSample> = event2.changes.iterator()
        while (true) {
            if (it2.hasNext()) {
                if (it2.next().isConsumed()) {
                    shouldExit = true
                    break
                }
            } else {
                break
            }
        }
        // An exit flag set above does not skip this step, so the refs are still updated in the
        // last round. A released pointer hands tracking to the first pressed one; otherwise
        // selectedItem becomes the change with the current id, or null if none matches.
        val released = PointerEventUtils.isPointerReleased(event, currentItem.element!!.id)
        if (released) {
            val change = event.changes.firstOrNull { candidate -> candidate.pressed }
            if (change == null) {
                shouldExit = true
            } else {
                currentItem.element = change
                selectedItem.element = change
            }
        } else {
            selectedItem.element = event.changes.firstOrNull { candidate ->
                ComposeViewUtils.areLongsEqual(candidate.id, currentItem.element!!.id)
            }
        }
    }
}
