/*
 * An exception that carries an integer code alongside its message.
 */
package unnamed

class ValidationException(message: String, val code: Int) : Exception(message)
