/*
 * Keeps a shared count per index for as long as a flow collection runs. Counts go up under the
 * lock, and a loader task is launched if any index is newly in use. The state flow is then
 * collected, and the finally block takes the counts back down even if collection fails or is
 * cancelled.
 */
package unnamed

import kotlin.jvm.internal.Ref

class LockedRefCountCollector(
    val owner: Loader,
    val indices: IntArray,
    val names: Array<String>
) {
    suspend fun collect(stateColl: StateCollector) {
        val refCounter = this.owner.refCounter
        var changed = false  // set when a count goes up from zero

        val lock = refCounter.lock
        lock.lock()

        try {
            indices.forEach {
                // Post-increment yields the old value, so 0 here means this index just went from
                // unused to used.
                val ref = refCounter.counts[it]++

                if (ref == 0L) {
                    refCounter.dirty = true
                    changed = true
                }
            }
        }
        finally {
            lock.unlock()
        }

        if (changed)
        {
            val context = ChannelHelper.resolveContext(this.owner.source)
            // Launched after unlocking, so the lock is never held while scheduling.
            CoroutineLauncher.launch(context, LoaderTask(this.owner, null, 3))
        }

        try
        {
            this.owner.stateHolder.collectFlow(
                ChangedIndexesCollector(
                    previous = Ref.ObjectRef<Any?>(),
                    stateCollector = stateColl,
                    names = names,
                    indices = indices)
            )
        }
        finally
        {
            this.releaseState()
        }
    }

    private fun releaseState() {
        val refCounter = this.owner.refCounter
        val lock = refCounter.lock
        lock.lock()

        try {
            this.indices.forEach {
                // decrease the reference values by 1
                if (refCounter.counts[it]-- == 1L) {
                    refCounter.dirty = true
                }
            }
        } finally {
            lock.unlock()
        }
    }
}
