/*
 * Wraps one of two session calls, chosen by mode, in a Result.
 */
package unnamed

import java.util.concurrent.CancellationException

// mode selects which repository call is wrapped in a Result
class UseCase(val delegate: AuthRepository, val mode: Int) {
    suspend operator fun invoke(): Result<Any?> {
        when (mode) {
            // Cancellation is rethrown rather than wrapped, so it still propagates; other
            // exceptions become a failure Result, and non-Exception throwables escape.
            0 -> return try {
                Result.success(delegate.startSession())
            } catch (t: CancellationException) {
                throw t
            } catch (t: Exception) {
                Result.failure(t)
            }
            else -> return try {
                Result.success(delegate.accountPrefs.fetchSession())
            } catch (t: CancellationException) {
                throw t
            } catch (t: Exception) {
                Result.failure(t)
            }
        }
    }
}
