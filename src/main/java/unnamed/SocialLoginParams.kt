/*
 * Pairs a provider name with a redirect string, compared by value.
 */
package unnamed

data class SocialLoginParams(val provider: String, val redirect: String)
