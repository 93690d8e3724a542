/*
 * An exception for an unavailable server; its message defaults to null.
 */
package unnamed

class ServerUnavailableException(message: String? = null) : Exception(message)
