package unnamed

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/** One tab's back stack of screen keys, observed by Compose; its first entry is the tab's own root. */
class BackStack(vararg initial: EventItem) {
    val entries: SnapshotStateList<EventItem> = mutableStateListOf(*initial)

    fun lastOrNull(): EventItem? = entries.lastOrNull()

    fun removeLastOrNull(): EventItem? = entries.removeLastOrNull()

    fun remove(entry: EventItem): Boolean = entries.remove(entry)

    fun removeAll(predicate: (EventItem) -> Boolean): Boolean = entries.removeAll(predicate)

    fun getOrNull(index: Int): EventItem? = entries.getOrNull(index)

    operator fun get(index: Int): EventItem = entries[index]

    /** A snapshot of the entries, bottom first. */
    fun toList(): List<EventItem> = entries.toList()
}
