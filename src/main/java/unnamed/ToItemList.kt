/*
 * Copies a list into a kotlinx immutable list of the same items.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

fun <T> List<T>.toItemList(): ImmutableList<T> = toImmutableList()
