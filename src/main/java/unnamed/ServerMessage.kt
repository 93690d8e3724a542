/*
 * A ServerEvent, built with -1, that carries a single message string.
 */
package unnamed

data class ServerMessage(val message: String) : ServerEvent(-1)
