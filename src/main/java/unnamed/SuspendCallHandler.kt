/*
 * Calls the service with the parameter, the session's user id and a fixed code. It uses query for
 * number 0 and queryAll otherwise, and wraps the outcome in a Result.
 */
package unnamed

import kotlinx.coroutines.CancellationException

class SuspendCallHandler(private val session: SubscriptionRepository, val number: Int) {
    suspend fun execute(param: String): Result<Any?> {
        return when (number) {
            0 -> try {
                Result.success(session.service.query(param, session.userInfo.getUserId(), "CSOD0200"))
            } catch (ex: CancellationException) {
                // Rethrown so that coroutine cancellation propagates instead of becoming a failed
                // Result.
                throw ex
            } catch (ex: Exception) {
                Result.failure(ex)
            }
            else -> try {
                Result.success(session.service.queryAll(param, session.userInfo.getUserId(), "CSOD0200"))
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
    }
}
