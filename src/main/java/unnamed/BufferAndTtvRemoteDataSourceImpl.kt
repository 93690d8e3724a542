package unnamed

import com.ralromex.core.data.remote.source.BufferAndTtvRemoteDataSource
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
    ) = apiCallRunner.runInBlockingScope {
        // Starting at attempt 0 gives at most four calls and three 10-second waits, 30 seconds in
        // total.
        retryWithBackoff(INITIAL_ATTEMPT) { apiService.getBufferAndTtvInfo(channelCode, screenCode) }
    }


	companion object {
	    const val INITIAL_ATTEMPT: Int = 0
	    val RETRY_DELAY: Duration = 10.seconds
	}
	

	// Only network failures are retried, at most until the attempt count reaches 3
	suspend fun retryWithBackoff(attempt: Int, block: suspend () -> Any): Any {
		try {
			return block()
		} catch (e: Throwable) {
			val isFatalApiError = e is ApiException && e.isFatal
			val isStringPairError = e is StringPairException
			val isRetryable = e is NetworkError || e is SocketTimeoutException || e is IOException
	
			// Fatal API and StringPair errors are rethrown at once, even if they are also I/O
			// errors.
			if (isFatalApiError || isStringPairError || !isRetryable) throw e
			if (attempt >= 3) throw e
			
			// The wait is fixed at 10 seconds and does not grow between attempts.
			delay(RETRY_DELAY)
			return retryWithBackoff(attempt + 1, block)
		}
	}
}
