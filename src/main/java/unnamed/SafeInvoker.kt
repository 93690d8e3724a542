/*
 * Wraps two service loads so that callers get a Result instead of an exception.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * delegate 호출 결과를 Result로 감싼다. CancellationException은 다시 던진다.
 */
internal class SafeInvoker(@JvmField val delegate: AccountRequestService) {

    suspend fun invokeSafely(first: Int, second: Int): Result<OngoingEventsResult> {
        return try {
            // Passes both page arguments through, with a fixed "RUN" third argument.
            Result.success(delegate.loadEvents(first, second, "RUN"))
        } catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of turning into a
            // failure Result.
            throw exception
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    suspend fun invokeSafelyNoArgs(): Result<QnAsState> {
        return try {
            Result.success(delegate.loadSchedules())
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}
