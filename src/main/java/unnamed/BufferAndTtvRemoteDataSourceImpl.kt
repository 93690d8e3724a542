/*
 * Fetches buffer and TTV info for a channel and screen inside apiCallRunner, retrying the service
 * call with a fixed RETRY_DELAY wait and returning the unwrapped result. A null result fails with
 * IllegalStateException naming the response code and message.
 */
package unnamed

import com.ralromex.core.data.remote.source.BufferAndTtvRemoteDataSource
import com.ralromex.core.data.remote.source.model.ttv.BufferAndTtvInfoResponse
import com.ralromex.core.data.remote.source.service.BufferAndTtvApiService
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal class BufferAndTtvRemoteDataSourceImpl(
    private val apiCallRunner: ApiCallRunner,
    private val apiService: BufferAndTtvApiService,
) : BufferAndTtvRemoteDataSource {
    override suspend fun getBufferAndTtvInfoStream(
        channelCode: String,
        screenCode: String,
    ): BufferAndTtvInfoResponse = apiCallRunner.execute(suspend {
        val response = retryWithBackoff(INITIAL_ATTEMPT) { apiService.getBufferAndTtvInfo(channelCode, screenCode) }
            as TvingResponse<BufferAndTtvInfoResponse>
        // The service wraps the body in TvingResponse; callers get its data.
        checkNotNull(response.result) { "code=${response.code}, message=${response.message}" }
    })


	companion object {
	    const val INITIAL_ATTEMPT: Int = 0
	    val RETRY_DELAY: Duration = 10.seconds
	}
	

	// Only network failures are retried, at most until the attempt count reaches 3
	suspend fun retryWithBackoff(attempt: Int, block: suspend () -> Any): Any {
		try {
			return block()
		} catch (e: Throwable) {
			val isFatalApiError = e is NonRetryableException
			val isStringPairError = e is StringPairException
			val isRetryable = e is NetworkError || e is SocketTimeoutException || e is IOException
	
			// Fatal and string-pair errors are rethrown first, even if they are also IO errors.
			// Coroutine cancellation is not in the retry set, so it propagates at once.
			if (isFatalApiError || isStringPairError || !isRetryable) throw e
			// Starting from INITIAL_ATTEMPT 0, calls run at attempts 0 to 3. That allows at most
			// four calls and three 10-second waits before the last error is rethrown.
			if (attempt >= 3) throw e
			
			delay(RETRY_DELAY)
			return retryWithBackoff(attempt + 1, block)
		}
	}
}
