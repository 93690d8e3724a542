package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/** The values of [source] that [predicate] accepts (kotlinx's filter). */
class FlowFilter<T>(source: Flow<T>, predicate: suspend (T) -> Boolean) : Flow<T> by source.filter(predicate)
