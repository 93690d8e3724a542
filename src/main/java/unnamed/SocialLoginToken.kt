/*
 * A provider's access token plus an optional refresh token, compared by value.
 */
package unnamed

data class SocialLoginToken(val provider: String, val accessToken: String, val refreshToken: String?)
