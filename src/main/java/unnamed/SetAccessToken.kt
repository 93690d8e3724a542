/*
 * A data-class event that carries one access token string.
 */
package unnamed

data class SetAccessToken(val accessToken: String): AbstractEmitter()
