package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/** The scroll states in which the list stands still (kind 0): a pending action runs on the first. */
@Suppress("UNCHECKED_CAST")
class FilteringFlow(source: Flow<*>, private val kind: Int) : Flow<Any?> by (source as Flow<Any?>).filter({ it == false })
