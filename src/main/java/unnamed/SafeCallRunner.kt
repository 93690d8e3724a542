/*
 * Calls PaymentRepository methods and wraps each outcome in a Result instead of letting exceptions
 * escape.
 */
package unnamed

import java.util.concurrent.CancellationException

class SafeCallRunner(private val delegate: PaymentRepository) {

    suspend fun fetchSafely(arg: String): Result<Any?> {
        return try {
            Result.success(this.delegate.removeDevice(arg))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchPairSafely(t1: String, t2: String): Result<Any?> {
        return try {
            Result.success(this.delegate.postCertificationCallback(t1, t2))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
