/*
 * A sealed result with four cases: a token, a cancel, a fallback with its parameters, or a failure
 * message.
 */
package unnamed

sealed interface SocialLoginResult

data class SocialLoginSuccess(val token: SocialLoginToken) : SocialLoginResult

data object SocialLoginCancelled : SocialLoginResult

data class SocialLoginFallback(val params: SocialLoginParams) : SocialLoginResult

data class SocialLoginFailure(val message: String) : SocialLoginResult
