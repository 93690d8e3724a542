package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The list as an immutable (Compose-stable) list; a null list gives an empty one. */
fun <T> List<T>?.toStableList(): ImmutableList<T> = this.orEmpty().toImmutableList()
