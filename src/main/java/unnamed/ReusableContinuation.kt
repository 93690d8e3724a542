/*
 * Nested continuation that counts itself active on its parent from construction until it is
 * disposed or successfully resumed. tryResume merges its modified set, snapshot id, invalid ids,
 * pins and previous ids into the parent while holding the shared lock.
 */
package unnamed

import java.util.Arrays

class ReusableContinuation(
    id: Long,
    invalid: IdSet,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
    val parent: BaseContinuation
) : BaseContinuation(id, invalid, readObserver, writeObserver) {
    /**
     * This flag ensures onNestedDeactivated runs at most once across dispose and tryResume.
     */
    private var finished = false

    init {
        parent.onNestedActivated()
    }

    override fun dispose() {
        if (disposed) return
        super.dispose()
        if (!finished) {
            finished = true
            parent.onNestedDeactivated()
        }
    }

    override fun tryResume(): ApplyResult {
        val o = parent
        // If the parent is already applied or disposed, nothing is merged and
        // ContinuationSuspended2 is returned.
        if (o.applied || o.disposed) return ContinuationSuspended2(this)

        val context = this.modified
        val snapshot = this.snapshotId

        // Optimistic merges are computed outside the lock, and only when there are modifications.
        val local = if (context != null) ContinuationContext.optimisticMerges(o.currentSnapshotId(), this, parent.invalidIds()) else null
        synchronized(ContinuationContext.lock) {
            ContinuationContext.validateOpen(this)

            if (context != null && context.size != 0) {
                val result = applyChanges(parent.currentSnapshotId(), context,
                    local,
                    parent.invalidIds()
                )

                // Any other result returns at once, leaving the parent untouched.
                if (result != ContinuationSuspended) {
                    return result
                }

                val parentModified = parent.modifiedSet()
                // When the parent has no modified set, it takes this set itself, and this
                // continuation drops its reference so only one owner remains.
                if (parentModified != null) {
                    parentModified.addAll(context)
                } else {
                    parent.updateModifiedSet(context)
                    this.modified = null
                }
            } else {
                closeLocked()
            }

            // The parent only advances when its id is behind this snapshot.
            if (parent.currentSnapshotId() < snapshot) {
                parent.advance()
            }

            // This snapshot's id and its previous ids are cleared from the parent's invalid set, so its writes are visible there.
            parent.setInvalidIds(parent.invalidIds().minusId(snapshot).andNot(this.previousIds))

            parent.updateSnapshotId(snapshot)

            // pinHandle is reset to -1 before the transfer, so the pin is held only by the parent.
            val pin = this.pinHandle
            this.pinHandle = -1
            if (pin >= 0) {
                val pins = parent.previousPins
                val newPins = Arrays.copyOf(pins, pins.size + 1)
                newPins[pins.size] = pin
                parent.previousPins = newPins
            }

            synchronized(ContinuationContext.lock) {
                parent.previousIds = parent.previousIds.union(previousIds)
            }

            // This continuation's own previous pins are appended after the parent's, and a parent
            // with no pins takes this array as it is.
            if (previousPins.isNotEmpty()) {
                parent.previousPins = if (parent.previousPins.isNotEmpty()) {
                    val old = parent.previousPins
                    val new = Arrays.copyOf(old, old.size + previousPins.size)
                    System.arraycopy(previousPins, 0, new, old.size, previousPins.size)
                    new
                } else {
                    previousPins
                }
            }
        }

        // applied is set after the lock is released and before the nested count drops.
        applied = true

        if (!finished) {
            finished = true
            parent.onNestedDeactivated()
        }
        return ContinuationSuspended
    }
}
