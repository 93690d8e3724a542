package unnamed

/**
 * Failure result whose exception holds the cause.
 */
internal data class Error(
    override val exception: Throwable
) : ResultState
