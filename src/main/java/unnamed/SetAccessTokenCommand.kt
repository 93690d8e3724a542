/*
 * An AppConfigCommand carrying an access token; equality compares the token.
 */
package unnamed

data class SetAccessTokenCommand(val token: String) : AppConfigCommand
