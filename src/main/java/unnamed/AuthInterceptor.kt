// The debug builds' authorization of API calls (ApiClientFactory.createHttpClient adds it when given a token authority).
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** Gives the token that debug requests carry; empty when there is none. */
fun interface TokenAuthority {
    fun token(): String
}

/** Adds "Authorization: Bearer <token>" to each request while [authority] has a token. */
class AuthInterceptor(private val authority: TokenAuthority) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = authority.token()
        val request = if (token.isEmpty()) chain.request()
        else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        return chain.proceed(request)
    }
}
