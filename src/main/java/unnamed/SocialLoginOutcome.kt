/*
 * Three sealed outcomes: cancelled, fallback, or a provider's error with an optional code.
 */
package unnamed

sealed interface SocialLoginOutcome

data object CancelledLoginError : SocialLoginOutcome

data object FallbackLoginError : SocialLoginOutcome

data class ProviderLoginError(val provider: String, val errorCode: String?) : SocialLoginOutcome
