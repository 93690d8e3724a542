/*
 * An Exception subclass whose message and cause both default to null.
 */
package unnamed

class ConnectionException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
