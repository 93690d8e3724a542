/*
 * Fetches boot configuration over the network, running the whole retry loop inside one
 * ApiCallRunner.execute call. retryRequest recurses with a rising count: each failure is sorted
 * into rethrow-now or wait-and-retry, and the final outcome comes back through Result.getOrThrow.
 */
package unnamed

import com.ralromex.core.data.remote.source.AppBootConfigRemoteDataSource
import com.ralromex.core.data.remote.source.service.BootApiService
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import retrofit2.Response

class AppBootConfigRemoteDataSourceImpl(
    val store: ApiCallRunner,
    val api: BootApiService
) : AppBootConfigRemoteDataSource {

    // Retries network failures after a 10 second pause while retryCount is below 3.
    suspend fun <T> retryRequest(retryCount: Int, block: suspend () -> T): T {
        val result = runCatching { block() }
        val error = result.exceptionOrNull()
        return if (error == null) {
            result
        } else {
            // Wrapping the rethrows and the recursive call in runCatching makes getOrThrow surface
            // either the first error that is not retried or the last attempt's outcome.
            runCatching {
                if (error is NonRetryableException) throw error
                if (error !is RetryableException && error !is SocketTimeoutException && error !is IOException) throw error
                // Starting from 0, attempts run at counts 0 to 3, so there are at most four tries
                // and 30 seconds of waiting.
                if (retryCount >= 3) throw error
                delay(10000L)
                retryRequest(retryCount + 1, block)
            }
        }.getOrThrow()
    }

    /**
     * Only osType and deviceName are passed on to getBootInfo.
     */
    override suspend fun getBootInfoStream(osType: String, hppDvcCd: String, deviceName: String): Response<TvingResponse<BootInfoResponse>> =
        store.execute(suspend { retryRequest(0) { api.getBootInfo(osType, deviceName) } })
}
