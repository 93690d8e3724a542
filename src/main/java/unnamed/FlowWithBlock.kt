package unnamed

import kotlinx.coroutines.flow.retryWhen

/** [upstream] retried by [retry]'s rule. */
class FlowWithBlock(private val upstream: kotlinx.coroutines.flow.Flow<Any?>, private val retry: RetryBlock) :
    kotlinx.coroutines.flow.Flow<Any?> by upstream.retryWhen({ cause, attempt -> retry.shouldRetry(cause, attempt) })
