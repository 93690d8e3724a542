package unnamed

import kotlinx.collections.immutable.ImmutableList

/** The index of the live tab whose code is [code]; the first tab when none is. */
fun initialTabIndex(tabs: ImmutableList<Any?>, code: String?): Int =
    tabs.indexOfFirst { it is LiveContent && it.live.data.code == code }.coerceAtLeast(0)
