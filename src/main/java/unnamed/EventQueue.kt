package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.StateObject
import java.util.RandomAccess
import kotlinx.serialization.Serializable

/**
 * List and snapshot-state calls delegate to stateList, so Compose observes every mutation.
 */
@Serializable(with = FlexibleSerializer::class)
internal class EventQueue<T : EventItem>(private val stateList: SnapshotStateList<T>): MutableList<T> by stateList, StateObject by stateList, RandomAccess {
    /** An empty queue (ProviderFactory3 case 113, the app's event queue binding). */
    constructor() : this(SnapshotStateList<T>())

    /** The backing list, which the serializer writes (FlexibleSerializer kind 3). */
    @JvmField val entries: SnapshotStateList<T> = stateList
}
