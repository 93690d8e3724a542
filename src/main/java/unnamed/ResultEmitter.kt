package unnamed

/**
 * Wraps the caught error as a failure result and emits it to the collector.
 */
suspend fun ResultEmitter(
    collector: FlowCollector2,
    caughtError: Throwable
) {
    collector.emit(
        EnterType(
            ResultSupport.createFailure(
                caughtError
            )
        )
    )
}
