package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/** The signed-in states of [source]: only true passes. */
class SignedInFilter(source: Flow<Boolean>, val kind: Int) : Flow<Boolean> by source.filter({ it })
