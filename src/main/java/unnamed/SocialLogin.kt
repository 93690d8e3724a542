// Social (Naver, Kakao) sign-in: providers, the outcome handed to the web page, and the SDK failures.
package unnamed

enum class SocialProvider(val key: String) { NAVER("naver"), KAKAO("kakao") }

typealias LoginProvider = SocialProvider

data class SocialLoginParams(val provider: String, val redirect: String)

data class SocialLoginToken(val provider: String, val accessToken: String, val refreshToken: String?)

sealed interface SocialLoginResult
data class SocialLoginSuccess(val token: SocialLoginToken) : SocialLoginResult
data object SocialLoginCancelled : SocialLoginResult
data class SocialLoginFallback(val params: SocialLoginParams) : SocialLoginResult
data class SocialLoginFailure(val message: String) : SocialLoginResult

sealed interface SocialLoginOutcome
data object CancelledLoginError : SocialLoginOutcome
data object FallbackLoginError : SocialLoginOutcome
data class ProviderLoginError(val provider: String, val errorCode: String?) : SocialLoginOutcome

open class SocialLoginException(
    val errorCode: String?,
    message: String?,
    private val cancel: Boolean,
    private val fallback: Boolean = false,
) : Exception(message) {
    fun isCancelled(): Boolean = cancel
    fun isFallback(): Boolean = fallback
}

class NaverLoginError(code: String?, message: String?, cancel: Boolean) : SocialLoginException(code, message, cancel) {
    companion object {
        /** The Naver failures that the user may simply try again: backing out of the sign-in page. */
        @JvmField
        val RETRYABLE_CODES: Set<String> = setOf("user_cancel")
    }
}
