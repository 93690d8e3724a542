/*
 * Passes the dispatcher's interactions to a StateListCollector built from the given list and
 * index, suspending the caller until collection ends.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

class ListCollector(private val holder: ActionDispatcher3, private val list: SnapshotStateList<Any?>, private val index: Int) {
    suspend fun collect() {
        val left = this.holder
        val collector = StateListCollector(index, list)
        left.interactions.collect(collector)
    }
}
