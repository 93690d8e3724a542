/*
 * Acts as an HTTP interceptor in one of two roles chosen by mode, each offered as a shared
 * companion instance. In the compression role it asks for brotli or gzip only when the caller set
 * no Accept-Encoding. It then wraps the body in a matching decoder and drops the headers that
 * describe the encoded bytes. In the connect role it checks that the call is still open to
 * exchanges, finds a connection, and builds an exchange around its codec. It attaches that
 * exchange to the call and proceeds with a chain copy that carries it.
 */
package unnamed

import java.io.IOException

// Mode 0 negotiates compressed responses; any other mode opens the connection exchange.
class TransparentCompressionInterceptor(
    private val mode: Int,
) : HttpInterceptor {

    override fun intercept(chain: InterceptorChain): Response {
        when (mode) {
            0 -> {
                val realChain = chain as RealChain
                val request = realChain.request
                // When the caller chose its own encoding, the response comes back undecoded.
                if (request.headers.get("Accept-Encoding") != null) {
                    return realChain.proceed(request)
                }
                val newRequest = request.newBuilder()
                newRequest.header("Accept-Encoding", "br,gzip")
                val response = realChain.proceed(newRequest.build())
                // A response with no body, or with an absent or unrecognized encoding, is returned
                // as received.
                if (!HttpHeaderUtils.promisesBody(response)) return response
                val responseBody = response.body ?: return response

                val encoding = response.header("Content-Encoding") ?: return response
                val source = when {
                    encoding.equals("br", ignoreCase = true) ->
                        BufferSource(ScreenContent.toSource(BrotliDecodingStream(responseBody.source().inputStream())))
                    encoding.equals("gzip", ignoreCase = true) ->
                        BufferSource(GzipDecodingSource(responseBody.source()))
                    else -> return response
                }

                // Both headers describe the encoded bytes, so they are removed, and the length
                // becomes -1 because the decoded size is unknown.
                return response.newBuilder().run {
                    headers.removeAll("Content-Encoding")
                    headers.removeAll("Content-Length")
                    body = ResponseBodyWrapper(responseBody.contentType(), -1L, source, 1)
                    build()
                }
            }

            else -> {
                val realChain = chain as RealChain
                val call = realChain.call
                // The call must still accept exchanges and have neither body open; otherwise check
                // throws IllegalStateException.
                synchronized(call) {
                    check(call.expectMoreExchanges) { "released" }
                    check(!call.requestBodyOpen)
                    check(!call.responseBodyOpen)
                }
                val exchangeFinder = call.exchangeFinder
                val client = call.client
                // A connect failure is recorded by its last exception and rethrown, while a plain
                // IOException is recorded and then wrapped, so callers see one failure type.
                val codec = try {
                    exchangeFinder.findConnection(
                        realChain.connectTimeout,
                        realChain.readTimeout,
                        realChain.writeTimeout,
                        client.pingInterval,
                        realChain.request.method != "GET",
                    ).newCodec(client, realChain)
                } catch (failure: ConnectFailureException) {
                    exchangeFinder.trackFailure(failure.lastException)
                    throw failure
                } catch (iOException: IOException) {
                    exchangeFinder.trackFailure(iOException)
                    throw ConnectFailureException(iOException)
                }
                val exchange = Animation2()
                exchange.call = call
                exchange.finder = exchangeFinder
                exchange.codec = codec
                exchange.connection = codec.connection()
                call.interceptorScopedExchange = exchange
                call.exchange = exchange
                // Both bodies are marked open only after the exchange is attached to the call.
                synchronized(call) {
                    call.responseBodyOpen = true
                    call.requestBodyOpen = true
                }
                // Cancellation is checked after setup, so a canceled call still has its exchange
                // attached when it fails.
                if (call.canceled) IoFailures.fail("Canceled")
                return realChain.copy(exchange = exchange).proceed(realChain.request)
            }
        }
    }

    companion object {
        @JvmField
        val COMPRESSION = TransparentCompressionInterceptor(0)

        @JvmField
        val CONNECT = TransparentCompressionInterceptor(1)
    }
}
