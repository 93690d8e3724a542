/*
 * An abstract MutableSet that forwards clear, size and isEmpty to a snapshot state set and leaves
 * the other members to subclasses.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateSet as MutableStateValue

abstract class MutableSetAdapter<E>(val delegate: MutableStateValue<E>) : MutableSet<E> {

    override fun clear() = delegate.clear()

    override val size: Int
        get() = delegate.size

    override fun isEmpty(): Boolean = delegate.isEmpty()
}
