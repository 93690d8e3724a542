package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** Each item of the live tab becomes a live tab. */
fun toTabItems(items: List<PlayerDetailTodayItemTv>): ImmutableList<Any?> = items.map { LiveContent(it) }.toImmutableList()
