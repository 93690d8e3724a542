/*
 * Result state that carries a thrown exception as its outcome.
 */
package unnamed

internal data class ExceptionResult(
    override val exception: Throwable
) : ResultState
