package unnamed

import kotlinx.collections.immutable.toPersistentList

/** Immutable lists as the compiled view models build them. */
object ImmutableLists {
    @JvmStatic fun <T> of(vararg items: T): kotlinx.collections.immutable.PersistentList<T> = kotlinx.collections.immutable.persistentListOf(*items)
    @JvmStatic fun <T> copyOf(items: Iterable<T>): kotlinx.collections.immutable.PersistentList<T> = items.toPersistentList()
}
