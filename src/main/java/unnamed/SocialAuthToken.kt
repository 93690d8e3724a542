/*
 * Holds a provider's token and optional OAuth id as a value.
 */
package unnamed

data class SocialAuthToken(val provider: String, val token: String, val oauthId: String?)
