package unnamed

import kotlinx.coroutines.flow.catch

/** [upstream] whose failure goes to [catcher] instead of the collector. */
class CatchingFlow(private val kind: Int, private val upstream: kotlinx.coroutines.flow.Flow<Any?>, private val catcher: CatchBlock) :
    kotlinx.coroutines.flow.Flow<Any?> by upstream.catch({ cause -> catcher.handle(cause) })
