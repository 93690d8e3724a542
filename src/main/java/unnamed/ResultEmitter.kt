/*
 * Suspends while it sends the caught error to the collector as Result.failure.
 */
package unnamed

suspend fun ResultEmitter(
    collector: FlowCollector2<Any?>,
    caughtError: Throwable
) {
    collector.emit(
        Result.failure<Any?>(
            caughtError
        )
    )
}
