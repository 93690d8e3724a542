package unnamed

/**
 * Runs block with the earlier failure; if block throws something else, that earlier failure is
 * attached to it as suppressed.
 */
public suspend fun invokeSuspendSafely(
    receiver: ValueCollector,
    block: CompletionAction,
    primary: Throwable?
) {
    try {
        block.invoke(receiver, primary)
    } catch (primaryFailure: Throwable) {
        // Keep the original cause visible as a suppressed exception of the new failure.
        if (primary != null && primary !== primaryFailure) {
            primaryFailure.addSuppressed(primary)
        }
        throw primaryFailure
    }
}
