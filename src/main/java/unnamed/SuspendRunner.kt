/*
 * Wraps three DarkPatternRepository calls so each returns a Result instead of throwing: the call's
 * value becomes a success and any Exception becomes a failure.
 */
package unnamed

import java.util.concurrent.CancellationException

class SuspendRunner(
    private val delegate: DarkPatternRepository
) {
    suspend fun runFetchMemberInfo(): Result<Any?> {
        return try {
            Result.success(delegate.fetchMemberInfo())
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            // Only Exception subclasses are wrapped, so Errors such as OutOfMemoryError still
            // propagate to the caller.
            Result.failure(cause)
        }
    }

    suspend fun runRequestPolicy(parameter: String): Result<Any?> {
        return try {
            Result.success(delegate.requestPolicy(parameter))
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            Result.failure(cause)
        }
    }

    suspend fun runStopAgreementPopUp(): Result<Any?> {
        return try {
            Result.success(delegate.stopAgreementPopUp())
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            Result.failure(cause)
        }
    }
}
