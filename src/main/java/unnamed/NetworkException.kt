/*
 * An Exception whose message and cause are both optional and default to null.
 */
package unnamed

class NetworkException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
