package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** Adds "Authorization: Bearer <token>" to each request while [authority] has a token. */
class AuthInterceptor(private val authority: TokenAuthority) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = authority.token()
        val request = if (token.isEmpty()) chain.request()
        else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        return chain.proceed(request)
    }
}
