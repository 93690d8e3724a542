/*
 * An exception whose message is the server's text, kept as serverMessage.
 */
package unnamed

class ServerException(val serverMessage: String?) : Exception(serverMessage)
