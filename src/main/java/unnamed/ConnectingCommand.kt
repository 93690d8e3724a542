/*
 * Socket command that carries a user id and an optional auth token.
 */
package unnamed

data class ConnectingCommand(
    val userId: String,
    val authToken: String?,
) : SocketCommand()
