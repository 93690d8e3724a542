/*
 * Intercepts each HTTP response, reads its body text once and rebuilds the response around a
 * buffered copy of that text. For an unsuccessful response whose decoded cause is
 * InsufficientScope and that lists scopes, it blocks while a scope request runs, then retries the
 * original request with the new access token. ScopeUpdateCallback receives the latch and two refs,
 * and the refs are read only after the latch opens. An InsufficientScope error with no scopes is
 * rethrown with an Unknown cause. Every other response is returned with the copied body.
 */
package unnamed

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ApiError
import com.kakao.sdk.common.model.ApiErrorCause
import com.kakao.sdk.common.model.ApiErrorResponse
import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class KakaoAuthInterceptor2 : Interceptor {
    val appInfo: ApplicationContextInfo = KakaoSdkHolder.getApplicationContextInfo()

    override fun intercept(chain: InterceptorChain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body
        val bodyString = body?.string()
        val builder = response.newBuilder()

        // The body has been read, so the response gets a buffered copy of it.
        var newBody: SourceResponseBody? = null
        if (bodyString != null) {
            var contentType = body?.contentType()
            var charset = Charsets.UTF_8
            if (contentType != null) {
                val declaredCharset = contentType.charset(null)
                // With no declared charset, UTF-8 is used and the type is re-parsed with ";
                // charset=utf-8" appended, e.g. "application/json" becomes "application/json;
                // charset=utf-8". A parse failure leaves the content type null.
                if (declaredCharset == null) {
                    val typeWithCharset = "$contentType; charset=utf-8"
                    contentType = null
                    try {
                        contentType = MediaTypeParser.parse(typeWithCharset)
                    } catch (e: IllegalArgumentException) {
                    }
                } else {
                    charset = declaredCharset
                }
            }
            val buffer = Buffer()
            buffer.writeString(bodyString, 0, bodyString.length, charset)
            // The length is the buffer's byte count, which exceeds the string length when the text
            // has multibyte characters.
            newBody = SourceResponseBody(contentType, buffer.size, buffer, 1)
        }
        // A null body text leaves the rebuilt response without a body.
        builder.body = newBody
        val newResponse = builder.build()

        // Second encoding pass; its result is not used.
        if (bodyString != null) {
            val contentType = body?.contentType()
            var charset = Charsets.UTF_8
            if (contentType != null) {
                val declaredCharset = contentType.charset(null)
                if (declaredCharset == null) {
                    val typeWithCharset = "$contentType; charset=utf-8"
                    try {
                        MediaTypeParser.parse(typeWithCharset)
                    } catch (e: IllegalArgumentException) {
                    }
                } else {
                    charset = declaredCharset
                }
            }
            val buffer = Buffer()
            buffer.writeString(bodyString, 0, bodyString.length, charset)
        }

        // Error parsing runs only for unsuccessful responses.
        if (!newResponse.isSuccessful) {
            val apiErrorResponse = if (bodyString != null) {
                // A body that is not valid JSON for ApiErrorResponse makes decodeFromString throw,
                // and nothing here catches it.
                JsonHolder.json.decodeFromString(ApiErrorResponse.serializer(), bodyString)
            } else {
                null
            }
            val cause = if (apiErrorResponse != null) {
                JsonHolder.json.decodeFromString(ApiErrorCause.serializer(), apiErrorResponse.b().toString())
            } else {
                null
            }
            if (cause != null) {
                val apiError = ApiError(newResponse.code, cause, apiErrorResponse!!)
                val scopes = apiError.e().d()
                // Any cause other than InsufficientScope skips this block and returns the response
                // unchanged.
                if (apiError.d() == ApiErrorCause.InsufficientScope) {
                    // A null or empty scope list skips the retry and reaches the Unknown error
                    // below.
                    if (scopes != null && !scopes.isEmpty()) {
                        val reAuthToken = Ref.ObjectRef<OAuthToken>()
                        val reAuthError = Ref.ObjectRef<Throwable>()
                        // The latch starts at one, so await below blocks until a single countDown.
                        val countDownLatch = CountDownLatch(1)
                        val client = AuthClient.instance.value
                        val callback = ScopeUpdateCallback(reAuthError, countDownLatch, this, scopes, reAuthToken)
                        val manager = client.manager
                        val accessToken = manager.tokenProvider.store.token?.b()
                        // With a stored access token the scope request is enqueued. Without one,
                        // the callback is invoked at once with a TokenNotFound ClientError.
                        if (accessToken != null) {
                            manager.api.agt(manager.contextInfo.b(), accessToken)
                                .enqueue(CallbackAdapter(callback, 12))
                        } else {
                            callback.invoke(
                                null,
                                ClientError(
                                    ClientErrorCause.TokenNotFound,
                                    "Access token not found. You must login first.",
                                ),
                            )
                        }
                        // Waits with no timeout on the interceptor's thread.
                        countDownLatch.await()

                        val newAccessToken = reAuthToken.element?.b()
                        if (newAccessToken != null) {
                            // The retried response is returned directly and is not passed through
                            // this interceptor's body handling again.
                            return chain.proceed(RequestHelpers.withAccessToken(newResponse.request, newAccessToken))
                        }
                        // Without a new token the recorded error is thrown wrapped; if no error
                        // was recorded, the !! throws NullPointerException instead.
                        throw ExceptionWrapper(reAuthError.element!!)
                    }
                    val unknownCause = ApiErrorCause.Unknown
                    val unknownResponse = ApiErrorResponse(
                        unknownCause.b(),
                        apiError.e().d(),
                        apiError.e().a(),
                    )
                    // Builds the Unknown-cause response from values of the original error and
                    // throws it wrapped, so the original response is never returned.
                    throw ExceptionWrapper(ApiError(apiError.f(), unknownCause, unknownResponse))
                }
            }
        }
        // Reached for successful responses, empty bodies and causes other than InsufficientScope.
        return newResponse
    }
}
