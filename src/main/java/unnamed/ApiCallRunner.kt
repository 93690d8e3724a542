// Runs the data sources' API calls (compiled suspend blocks) on the IO dispatcher; executeForResult captures a failure instead of throwing it.
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class ApiCallRunner(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    suspend fun <T> execute(block: Any): T = withContext(dispatcher) { (block as suspend () -> T).invoke() }

    suspend fun <T> executeForResult(block: Any): Result<T> = try {
        Result.success(execute(block))
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
