/*
 * Adds the stored access token as authorization to each outgoing request, and buffers the response
 * body so it can be read here and still be passed on. When the error body decodes to an
 * invalid-token cause, it refreshes the token under a lock on this interceptor, or takes one that
 * another call already refreshed, and resends the request once. The token holder and refresher are
 * singletons fetched at construction.
 */
package unnamed

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ApiError
import com.kakao.sdk.common.model.ApiErrorCause
import com.kakao.sdk.common.model.ApiErrorResponse
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import java.nio.charset.Charset
import kotlin.text.Charsets

class TokenRefreshInterceptor : HttpInterceptor {
    val tokenHolder = SessionHolder2.instance.value as SessionHolder2
    val refresher = KakaoAuthManager.instance.value as KakaoAuthManager

    override fun intercept(chain: InterceptorChain): HttpResponse {
        val current: OAuthToken? = tokenHolder.store.token
        val token = current?.accessToken
            ?: throw WrappedException(ClientError(ClientErrorCause.TokenNotFound))
        val realChain = chain as ChainImpl
        val request = Request2Builder.withAuthorization(realChain.request, token)
        var response = realChain.proceed(request)
        val responseBody = response.body
        // string() consumes the body, so the text is kept and rewrapped below, leaving the rebuilt
        // response readable by the caller.
        val responseBodyString = responseBody?.string()


        response = response.newBuilder().also {
                    it.body = if (responseBodyString != null) responseBodyString.asBufferedBody(responseBody!!.contentType()) else null
                }.build()
        if (responseBodyString != null) {
            responseBodyString.asBufferedBody(responseBody!!.contentType())
        }
        if (!response.isSuccessful()) {
            val errorResponse = responseBodyString?.let {
                JsonHolder.defaultInstance.decode(
                    ApiErrorResponse.serializer() as DecodingStrategy,
                    it
                ) as ApiErrorResponse?
            }
            val apiError = if (errorResponse != null) {
                // The error's code is decoded as a cause from its string form; an unknown code
                // leaves apiError null, and no refresh happens.
                val apiErrorCause = JsonHolder.defaultInstance.decode(ApiErrorCause.serializer() as DecodingStrategy, errorResponse.code.toString()) as ApiErrorCause?
                if (apiErrorCause != null) ApiError(response.code, apiErrorCause, errorResponse) else null
            } else null
            if (apiError != null && apiError.reason == ApiErrorCause.InvalidToken) {
                synchronized(this) {
                    val t = this.tokenHolder.store.token
                    if (t != null) {
                        // Refreshes only if the stored token is still the one that was sent;
                        // otherwise another call already refreshed it under this lock, and its
                        // newer token is reused.
                        val accessToken = if (t.accessToken == token) {
                            try {
                                refresher.refreshToken(t).accessToken
                            } catch (err: Throwable) {
                                throw WrappedException(err)
                            }
                        } else t.accessToken

                        // Requests to the token check endpoint are not retried and fall through to
                        // return the original failed response.
                        if(!request.url.value.contains("/v1/user/check_access_token")) {
                            val newRequestBuilder = Request2Builder.withAuthorization(request, accessToken)
                            var newResponse = realChain.proceed(newRequestBuilder)
                            return newResponse

                        }
                    }
                }

            }
        }
        return response
    }

    // writes the text into a buffer, falling back to UTF-8 when the content type names no charset
    private fun String.asBufferedBody(contentType: ContentType?): BufferedBody {
        var type = contentType
        var charset: Charset = Charsets.UTF_8
        // A content type without a charset is reparsed with utf-8 appended; if that parse fails,
        // the body gets no content type, and UTF-8 encodes it either way.
        if (type != null) {
            val resolved = type.charset(null)
            if (resolved == null) {
                val withCharset = "$type; charset=utf-8"
                type = null
                try {
                    type = ContentTypeParser.parse(withCharset)
                } catch (e: IllegalArgumentException) {
                }
            } else {
                charset = resolved
            }
        }
        val buffer = ByteSink()
        buffer.writeString(this, 0, length, charset)
        return BufferedBody(type, buffer.size, buffer, 1)
    }
}
