package unnamed

import com.ralromex.logger.TvingLog
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request that goes out on the network: method, address, answer code and time taken (binding 14). */
class NetworkLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val started = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - started) / 1_000_000
        TvingLog.d("Network", "${request.method} ${request.url} -> ${response.code} (${tookMs}ms)")
        return response
    }
}
